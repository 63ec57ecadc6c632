/*
 * Handles swipes on list rows, with animation and outcome picked by mode. In mode 0, direction 4
 * reports the item id to the owning ArchivedActivity, and direction 8 unarchives the item and
 * reschedules its reminder; both remove the row. Other modes scale and fade the row while it is
 * dragged, depending on whether the item is swipeable, and pass a finished swipe to onItemOpened.
 * swipedIndex, written during j, is read by f, g and isItemSwipeable.
 */
package app.notification;

import android.graphics.Canvas;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import it.wellelix.R;
import it.wellelix.ui.archive.ArchivedActivity;

import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;
import x0.y0_2;

import app.alarm.ui.BaseViewHolder;
import app.list.ItemRowAdapter;
import app.list.ItemViewHolder;
import app.list.SelectableAdapter;
import app.map.tile.RangeMapper;
import model.Ruppu;

/**
 * Mode 0 drives an ItemRowAdapter owned by an ArchivedActivity; any other mode expects a
 * SelectableAdapter callback.
 */
public final class SwipeDeleteCallback extends SimpleCallback {
    public final int mode;
    public final RecyclerView.Adapter callback;
    /**
     * Stays -1 until a row is drawn while active; g checks for -1 before looking it up.
     */
    public int swipedIndex = -1;

    public SwipeDeleteCallback(RecyclerView.Adapter callback, int mode) {
        // Sets no drag directions and swipe directions 12, which in ItemTouchHelper is LEFT (4)
        // plus RIGHT (8), the two values m checks in mode 0.
        super(0, 12);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public int e() {
        return b;
    }

    @Override
    public float f(y0_2 viewHolder) {
        return switch (mode) {
            case 1 -> {
                // Only mode 1 special-cases this. A swipeable item yields viewHolder.a's width
                // times 10000, e.g. 800 gives 8,000,000; anything else yields 0.5.
                final int position = viewHolder.c();
                yield isItemSwipeable(position) ? viewHolder.a.getWidth() * 10000 : 0.5f;
            }
            default -> 0.5f;
        };
    }

    @Override
    public float g(float defaultFactor) {
        return switch (mode) {
            case 1 -> {
                // In mode 1, while the last dragged row is swipeable this returns 0 in place of
                // defaultFactor; with no drag recorded it passes defaultFactor through.
                if (swipedIndex != -1) {
                    if (isItemSwipeable(swipedIndex)) {
                        yield 0;
                    }
                }
                yield defaultFactor;
            }
            default -> defaultFactor;
        };
    }

    @Override
    public void j(Canvas canvas, RecyclerView recyclerView, y0_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final RecyclerView.Adapter callback = this.callback;
        switch (mode) {
            case 0 -> {
                final int position = viewHolder.c();
                // An active drag records its position. Next, swipedIndex is also updated when the
                // adapter's a() equals it and the position is not -1.
                if (isCurrentlyActive) {
                    swipedIndex = position;
                }
                if (((ItemRowAdapter) callback).a() == swipedIndex && position != -1) {
                    swipedIndex = position;
                }

                ItemViewHolder holder = (ItemViewHolder) viewHolder;

                float iconSize = recyclerView.getContext().getResources().getDimension(R.dimen.rv_icon_size);
                // holder.onSwipe gets the raw dX and the rv_icon_size dimension. holder.a is moved
                // by -dX, opposite to the drag, and super.j receives 0 as its horizontal offset.
                holder.onSwipe(dX, iconSize);

                holder.a.setTranslationX(-dX);
                super.j(canvas, recyclerView, viewHolder, 0.0f, dY, actionState, isCurrentlyActive);
            }

            default -> {
                final int position = viewHolder.c();
                if (isCurrentlyActive) {
                    swipedIndex = position;
                }

                if (((SelectableAdapter) callback).a() == swipedIndex && position != -1) {
                    swipedIndex = position;
                    Log.e("DeleteHelper", "onChildDraw: last" );
                }

                if (isItemSwipeable(swipedIndex)) {
                    // damp the movement and grow the toggle instead
                    float scaledDx = dX * 0.03f;

                    // For an 800-wide view the cutoff is 200, and a dX of 2000 becomes 60, which
                    // is doubled to 120 before mapping.
                    final float cutoffDistance = viewHolder.a.getWidth() / 4.0f;

                    BaseViewHolder holder = (BaseViewHolder) viewHolder;

                    float cScaleFactor = 2.0f;
                    holder.toggleButton.setScaleX(RangeMapper.map(Math.abs(scaledDx) * cScaleFactor, 0f, cutoffDistance, 1.0f, 2.0f));
                    holder.toggleButton.setScaleY(RangeMapper.map(Math.abs(scaledDx) * cScaleFactor, 0f, cutoffDistance, 1.0f, 2.0f));

                    float iScaleFactor = RangeMapper.map(Math.abs(scaledDx) * cScaleFactor, 0f, cutoffDistance, 1.0f, 0.7f);

                    // iconContainer takes 2 minus the row's factor, so it grows from 1 to 1.3 as
                    // holder.a shrinks from 1 to 0.7.
                    holder.iconContainer.setScaleX(2f - iScaleFactor);
                    holder.a.setScaleX(iScaleFactor);

                    super.j(canvas, recyclerView, viewHolder, scaledDx, dY, actionState, isCurrentlyActive);

                } else {
                    // Non-swipeable items move with the full dX. Content alpha, and card elevation
                    // through it, follow |dX| over a third of the width; the scales follow it over
                    // a quarter, about 266.7 and 200 for an 800-wide view.
                    final float cutoffDistance = viewHolder.a.getWidth() / 3.0f;

                    BaseViewHolder holder = (BaseViewHolder) viewHolder;
                    final float alpha = RangeMapper.map(Math.abs(dX), 0, cutoffDistance, 0, 1);
                    holder.contentContainer.setAlpha(alpha);

                    final float cardElevationAlpha = RangeMapper.map(alpha, 0, 1f, 0f, viewHolder.a.getContext().getResources().getDimensionPixelOffset(R.dimen.rv_swipe_note_elevation_mdt));
                    holder.cardView.setCardElevation(cardElevationAlpha);

                    final float swipeWidth = viewHolder.a.getWidth() / 4.0f;
                    // the card shrinks no further than 0.85, the row grows no further than 1.1
                    float normalScaleFactor = RangeMapper.map(Math.abs(dX), 0, swipeWidth, 1, 0.85f);
                    if (normalScaleFactor <= 0.85f) normalScaleFactor = 0.85f;
                    float widerScaleFactor = RangeMapper.map(Math.abs(dX), 0, swipeWidth ,1, 1.1f);
                    if (widerScaleFactor >= 1.1f) widerScaleFactor = 1.1f;

                    holder.cardView.setScaleX(normalScaleFactor);
                    holder.cardView.setScaleY(normalScaleFactor);

                    holder.a.setScaleX(widerScaleFactor);
                    holder.a.setScaleY(widerScaleFactor);

                    super.j(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        }
    }

    @Override
    public boolean k(y0_2 viewHolder, y0_2 target) {
        return false;
    }

    @Override
    public void m(y0_2 viewHolder, int direction) {
        final RecyclerView.Adapter callback = this.callback;
        switch (mode) {
            case 0 -> {
                final int position = viewHolder.c();
                // The item is read before the row is removed, so the id passed to the activity
                // belongs to the swiped row.
                if (direction == 4) {
                    ItemRowAdapter adapter = (ItemRowAdapter) callback;
                    Ruppu oldTask = (Ruppu) adapter.i(position);
                    ArchivedActivity activity = (ArchivedActivity) adapter.owner;
                    activity.onItemSwipedLeft(oldTask.getId());
                    adapter.items.remove(position);
                    adapter.a.f(position, 1);
                    return;
                }
                if (direction == 8) {
                    ItemRowAdapter adapter = (ItemRowAdapter) callback;
                    Ruppu oldTask = (Ruppu) adapter.i(position);
                    ArchivedActivity activity = (ArchivedActivity) adapter.owner;
                    int taskId = oldTask.getId();
                    // storedTask is loaded before unarchive runs, so the reminder handed to the
                    // scheduler comes from the record as read then.
                    Ruppu storedTask = activity.taskDao.getById(taskId);
                    activity.taskDao.unarchive(taskId);
                    activity.reminderScheduler.schedule(storedTask.getReminder());
                    adapter.items.remove(position);
                    adapter.a.f(position, 1);
                    return;
                }
                // noop
            }

            default -> {
                final int position = viewHolder.c();

                // Hides the row at once; removing it is left to onItemOpened.
                viewHolder.a.setAlpha(0.0f);

                SelectableAdapter adapter = (SelectableAdapter) callback;

                final Ruppu task = (Ruppu) adapter.i(position);
                adapter.actionListener.onItemOpened(task, position);
            }
        }
    }

    /**
     * Casts to SelectableAdapter, so it is only reached on non-zero-mode paths. Selection mode
     * makes every position swipeable, and an adapter whose a() is 0 makes none. Otherwise the
     * task's own isSwipeable decides; an IndexOutOfBoundsException from i, or a null task, counts
     * as not swipeable.
     */
    public boolean isItemSwipeable(int position) {
        final RecyclerView.Adapter callback = this.callback;
        if (((SelectableAdapter) callback).selectionMode) {
            return true;
        }
        if (((SelectableAdapter) callback).a() == 0) {
            return false;
        }

        Ruppu task;
        try {
            task = (Ruppu) ((SelectableAdapter) callback).i(position);
        } catch (IndexOutOfBoundsException e) {
            task = null;
        }
        if (task == null) {
            return false;
        } else {
            return task.isSwipeable();
        }
    }
}
