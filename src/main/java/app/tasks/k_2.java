package app.tasks;

/** The base activity of the search and type-chooser screens. */
public class k_2 extends AppCompatBaseActivity {
}
