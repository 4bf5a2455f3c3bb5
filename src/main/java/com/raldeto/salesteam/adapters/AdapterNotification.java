/*
 * Shows notification messages in a RecyclerView, one row per list entry, each row showing only the
 * message text. Tapping any row closes the open drawers of the DrawerLayout passed in, so the list
 * is meant to sit inside that drawer. The adapter keeps the list reference it was given. Later
 * changes to that list show only after the caller notifies the adapter.
 */
package com.raldeto.salesteam.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.notification.DataItemNotificationModel;

import java.util.List;

public class AdapterNotification extends RecyclerView.Adapter<AdapterNotification.ViewHolderNotification> {

    private List<DataItemNotificationModel> list;
    private DrawerLayout drawer_layout;

    public AdapterNotification(List<DataItemNotificationModel> list, DrawerLayout drawer_layout) {
        this.list = list;
        this.drawer_layout = drawer_layout;
    }

    @Override
    public ViewHolderNotification onCreateViewHolder(ViewGroup parent, int viewType) {
        View listitem = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        ViewHolderNotification viewHolder = new ViewHolderNotification(listitem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderNotification holder, int position) {
        final DataItemNotificationModel data = list.get(position);

        holder.message.setText(data.getMessage());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeDrawers closes every open drawer of the layout, whichever side it is on.
                drawer_layout.closeDrawers();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown. In that case onBindViewHolder is
        // never called, which is why it does not check for null.
        if (list != null)
            return list.size();
        else
            return 0;
    }

    static class ViewHolderNotification extends RecyclerView.ViewHolder {

        private TextView message;

        ViewHolderNotification(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.txtMessageNotification);
        }
    }
}
