// Stand-in for androidx FragmentActivity under its generated name.
package d;

public class j_2 extends app.tasks.AppCompatBaseActivity {
}
