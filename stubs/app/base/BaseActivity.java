// Stand-in for androidx AppCompatActivity under the name some screens extend.
package app.base;

public abstract class BaseActivity extends app.tasks.AppCompatBaseActivity {
}
