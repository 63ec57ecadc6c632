/*
 * Handles the open button of four holders, with one branch for each, chosen by the mode passed at
 * bind. Outside selection mode it tries the Intent built for the item. If starting that Intent
 * throws, it opens a docs viewer page for the item's file id through ACTION_VIEW. With no file id,
 * it shows a toast instead. The branches differ only in the holder class they cast to.
 */
package app.alarm.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import it.wellelix.R;
import model.Ruppu;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final boolean selectionMode;
    public final Intent intent;
    public final Ruppu item;
    /**
     * 0 selects TitleButtonHolder, 1 ThumbnailHolder and 2 ImageButtonHolder. Any other value,
     * such as the 3 that TintedImageHolder passes, selects TintedImageHolder. The holder must be
     * of the class its mode names, or the cast throws.
     */
    public final int mode;

    public OpenLinkClickListener(BaseViewHolder holder, boolean selectionMode, Intent intent, Ruppu item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.selectionMode = selectionMode;
        this.intent = intent;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Every branch follows the same steps. In selection mode the tap is forwarded to the card, so
        // it toggles selection instead of opening anything.
        switch (mode) {
            case 0:
                TitleButtonHolder titleButtonHolder = (TitleButtonHolder) holder;
                View itemView = titleButtonHolder.itemView;
                if (selectionMode) {
                    titleButtonHolder.cardView.callOnClick();
                } else try {
                    itemView.getContext().startActivity(intent);
                } catch (Exception e) {
                    // getFileId must not return null here. An empty id means there is no document
                    // to fall back to.
                    if (!item.getFileId().isEmpty()) {
                        // For a file id of abc, the viewer URL ends in /file/d/abc. It is opened
                        // with ACTION_VIEW, which leaves the choice of app to the system.
                        String docUrl = "https://docs.google.com/file/d/" + item.getFileId();
                        Intent docIntent = new Intent(Intent.ACTION_VIEW);
                        docIntent.setData(Uri.parse(docUrl));
                        itemView.getContext().startActivity(docIntent);
                    } else {
                        View button = titleButtonHolder.button;
                        // With neither a working Intent nor a file id, the user only gets the
                        // file_without_link toast and nothing opens.
                        Toast.makeText(button.getContext(), button.getContext().getString(R.string.file_without_link), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                // Mode 1 casts to ThumbnailHolder and then follows the same launch and fallback
                // steps.
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
                View itemView1 = thumbnailHolder.itemView;
                if (selectionMode) {
                    thumbnailHolder.cardView.callOnClick();
                } else try {
                    itemView1.getContext().startActivity(intent);
                } catch (Exception e) {
                    if (!item.getFileId().isEmpty()) {
                        String docUrl = "https://docs.google.com/file/d/" + item.getFileId();
                        Intent docIntent = new Intent(Intent.ACTION_VIEW);
                        docIntent.setData(Uri.parse(docUrl));
                        itemView1.getContext().startActivity(docIntent);
                    } else {
                        View button = thumbnailHolder.button;
                        Toast.makeText(button.getContext(), button.getContext().getString(R.string.file_without_link), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // Mode 2 casts to ImageButtonHolder.
                ImageButtonHolder imageButtonHolder = (ImageButtonHolder) holder;
                View itemView2 = imageButtonHolder.itemView;
                if (selectionMode) {
                    imageButtonHolder.cardView.callOnClick();
                } else try {
                    itemView2.getContext().startActivity(intent);
                } catch (Exception e) {
                    if (!item.getFileId().isEmpty()) {
                        String docUrl = "https://docs.google.com/file/d/" + item.getFileId();
                        Intent docIntent = new Intent(Intent.ACTION_VIEW);
                        docIntent.setData(Uri.parse(docUrl));
                        itemView2.getContext().startActivity(docIntent);
                    } else {
                        View button = imageButtonHolder.button;
                        Toast.makeText(button.getContext(), button.getContext().getString(R.string.file_without_link), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // The default branch serves TintedImageHolder, which passes 3. Any unlisted mode
                // reaches it too.
                TintedImageHolder tintedImageHolder = (TintedImageHolder) holder;
                View itemView3 = tintedImageHolder.itemView;
                if (selectionMode) {
                    tintedImageHolder.cardView.callOnClick();
                } else try {
                    itemView3.getContext().startActivity(intent);
                } catch (Exception e) {
                    if (!item.getFileId().isEmpty()) {
                        String docUrl = "https://docs.google.com/file/d/" + item.getFileId();
                        Intent docIntent = new Intent(Intent.ACTION_VIEW);
                        docIntent.setData(Uri.parse(docUrl));
                        itemView3.getContext().startActivity(docIntent);
                    } else {
                        View button = tintedImageHolder.button;
                        Toast.makeText(button.getContext(), button.getContext().getString(R.string.file_without_link), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
