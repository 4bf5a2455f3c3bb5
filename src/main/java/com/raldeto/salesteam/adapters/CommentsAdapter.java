/*
 * Shows the comments of a post, each with the commenter's full name, job title, comment text and
 * avatar. All person data comes from the comment's user object, so each item must carry a non-null
 * user. Avatars load through Picasso from the user's image value. A bundled ic_user icon is used
 * when that value is null or empty.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.getDetailsPost.AllCommentsItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private Context context;
    private List<AllCommentsItem> list;
    private LayoutInflater mInflater;

    public CommentsAdapter(Context context, List<AllCommentsItem> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The full name is the first and last name joined by one space. String concatenation
        // prints a null part as the word "null".
        holder.user_name.setText(list.get(position).getUser().getFName() + " " + list.get(position).
                getUser().getLName());
        holder.comment.setText(list.get(position).getComment());
        holder.job_title.setText(list.get(position).getUser().getJobTitle());

        // A null image is checked before equals(""), so both a null and an empty value fall back
        // to the bundled icon without a NullPointerException.
        if (list.get(position).getUser().getImage() == null || list.get(position).getUser().getImage().equals(""))
            holder.image.setImageResource(R.drawable.ic_user);
        else
            Picasso.get().load(list.get(position).getUser().getImage()).into(holder.image);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        TextView job_title, user_name, comment;

        ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.user_image);
            job_title = itemView.findViewById(R.id.Job_title);
            user_name = itemView.findViewById(R.id.username);
            comment = itemView.findViewById(R.id.comment);


        }
    }
}
