/*
 * When a row is tapped, opens IntiActivity from the IntiFragment that owns the adapter's listener.
 * The listener is read when the tap happens, and it has to be an IntiFragment.ItemClickHandler or
 * the cast throws.
 */
package app.social.ui;

import android.content.Intent;
import android.view.View;

import com.zentanex.social.activity.IntiActivity;

import fragments.IntiFragment;

public class IntiClickListener implements View.OnClickListener {

    public final IntiAdapter owner;

    public IntiClickListener(IntiAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        IntiAdapter.OnIntiClickListener listener = owner.listener;
        if (listener != null) {
            int position = (Integer) v.getTag();
            IntiFragment.ItemClickHandler handler = (IntiFragment.ItemClickHandler) listener;
            Intent intent = new Intent(handler.outer.getContext(), IntiActivity.class);
            handler.outer.startActivity(intent);
        }
    }

}
