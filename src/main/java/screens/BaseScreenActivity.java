/*
 * Runs the archive screen. onCreate builds the item store and the scheduler, inflates the layout,
 * fills the shared fields of the ArchivedActivity subclass, and binds the archived items to a
 * swipeable list. onItemSwipedLeft cancels an item's alarm before deleting it, while
 * TaskStore.unarchive and Scheduler handle an item returned to the active list.
 */
package screens;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import app.clipboard.TaskDispatcher;
import app.core.context.ActionHandler;
import app.list.ItemRowAdapter;
import app.list.WellelixDao;
import app.notification.SwipeDeleteCallback;
import app.tasks.AppCompatBaseActivity;
import it.wellelix.R;
import it.wellelix.core.db.item.ItemRepository;
import it.wellelix.ui.archive.ArchivedActivity;
import model.Ruppu;
import scheduling.ReminderScheduler;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.core.view.ViewCompat;

/**
 * The archive screen: lists the archived items; a row swiped left (4) is deleted, swiped right (8)
 * goes back to the active items with its reminder scheduled again (SwipeDeleteCallback mode 0).
 */
public abstract class BaseScreenActivity extends AppCompatBaseActivity implements WellelixDao {
    public ArrayList<Ruppu> items;
    public RecyclerView recyclerView;
    public TaskStore taskDao;
    public Scheduler reminderScheduler;

    /** The item store with the archive's own update; a synced item's delete and restore reach the server as the home screen's do. */
    public static final class TaskStore extends ItemRepository {
        TaskStore(android.app.Application app) {
            super(app);
        }

        /**
         * An unknown id is ignored; otherwise only the archived flag changes before save.
         */
        public void unarchive(int id) {
            Ruppu item = getById(id);
            if (item == null) return;
            item.setArchived(false);
            save(item);
        }
    }

    /** An item back among the active ones: its reminder is armed again. */
    public final class Scheduler {
        /**
         * A null item is skipped; setAlarm itself cancels a reminder whose time has passed.
         */
        public void schedule(Ruppu item) {
            if (item != null) ReminderScheduler.setAlarm(BaseScreenActivity.this, item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast requires the concrete activity to be ArchivedActivity; any other subclass
        // throws ClassCastException here.
        ArchivedActivity screen = (ArchivedActivity) this;
        taskDao = new TaskStore(getApplication());
        reminderScheduler = new Scheduler();
        screen.appState = new ActionHandler(this);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_archived);
        screen.archiveContainer = findViewById(R.id.archive_container);
        screen.appBarLayout = findViewById(R.id.archive_app_bar);
        Toolbar toolbar = findViewById(R.id.archive_toolbar);
        recyclerView = screen.archiveList = findViewById(R.id.archive_list);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, new TaskDispatcher(0, this));

        // The list is read once here, and the adapter receives this same list instance.
        items = taskDao.getArchived();
        screen.archiveHelper = new ItemRowAdapter(this);
        recyclerView.setAdapter(screen.archiveHelper);
        screen.archiveHelper.submitList(items);
        screen.archiveAdapter = new ItemTouchHelper(new SwipeDeleteCallback(screen.archiveHelper, 0));
        screen.archiveAdapter.g(recyclerView);
    }

    /** A row swiped left: the item and its reminder are gone for good. */
    public void onItemSwipedLeft(int id) {
        // The item is read before deleteById so its notification id is still available to cancel
        // its alarm.
        Ruppu item = taskDao.getById(id);
        if (item != null) ReminderScheduler.cancelAlarm(this, item);
        taskDao.deleteById(id);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to the previous screen; returning true marks the navigation as
        // handled.
        finish();
        return true;
    }
}
