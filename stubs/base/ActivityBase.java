// Stand-in for androidx AppCompatActivity (with the billing result hooks) under the name some screens extend.
package base;

public abstract class ActivityBase extends app.ui.base.ActivityBase {
}
