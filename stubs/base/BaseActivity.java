// Stand-in for androidx AppCompatActivity under the name some screens extend (one class with app.base.BaseActivity).
package base;

public abstract class BaseActivity extends app.base.BaseActivity {
}
