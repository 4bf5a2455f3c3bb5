/*
 * Renders a feed of posts. Each row shows the author's avatar, full name and job title, the post
 * text with an optional see-more toggle, the like and comment counts, and an image or video area
 * chosen by file type. Tapping the row layout opens PostDetailsActivity with the post id. Every
 * bind sets the visibility of the see-more, image and video views again, so a recycled row does
 * not keep them from the previous post. Author data comes from the post's user object. The user,
 * the text, the file type and the file must all be non-null.
 */
package com.raldeto.salesteam.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.squareup.picasso.Picasso;
import com.raldeto.salesteam.R;
import com.raldeto.salesteam.model.getPosts.DataItemPosts;
import com.raldeto.salesteam.ui.activities.PostDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.ViewHolder> {
    private Context context;
    private List<DataItemPosts> list;
    private LayoutInflater mInflater;

    public PostsAdapter(Context context, List<DataItemPosts> list) {
        this.context = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.post_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The see-more label expands or collapses the post text in place. The expanded state is
        // held by the view itself, not by the model.
        holder.seemore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.text.isExpanded())
                    holder.text.collapse();
                else
                    holder.text.expand();
            }
        });

        // The null check comes before isEmpty, so both a null and an empty image value fall back
        // to the bundled ic_user icon.
        if (list.get(position).getUser().getImage() != null && !list.get(position).getUser().getImage().isEmpty()) {
            Picasso.get().load(list.get(position).getUser().getImage()).into(holder.userimage);
        } else {
            holder.userimage.setImageResource(R.drawable.ic_user);
        }

        // The first and last name are joined by one space. A null part prints as the word "null".
        holder.name.setText(list.get(position).getUser().getFName() + " " + list.get(position).getUser().getLName());
        holder.jobtitle.setText(list.get(position).getUser().getJobTitle());

        holder.text.setText(list.get(position).getText());
        // The counts go through String.valueOf so setText gets text. Passing a number instead
        // would select setText(int), which treats the number as a string resource id.
        holder.likes_number.setText(String.valueOf(list.get(position).getLikes()));
        holder.comments_number.setText(String.valueOf(list.get(position).getComments()));

        // See-more starts hidden and becomes visible only when the text is longer than 100
        // characters. For example, 120 characters shows the label, while 100 or fewer keeps it
        // hidden.
        holder.seemore.setVisibility(View.GONE);
        if (list.get(position).getText().length() != 0) {
            if (list.get(position).getText().length() > 100) {
                holder.seemore.setVisibility(View.VISIBLE);
            }
        }

        // A file type of "image" with a non-empty file shows the image and loads it through
        // Picasso. A type of "video" with a non-empty file only makes the video area visible;
        // nothing is loaded into it here. Any other case, an empty file included, hides both
        // views.
        if (list.get(position).getFileType().equals("image") && !list.get(position).getFile().isEmpty()) {
            holder.videolayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Picasso.get().load(list.get(position).getFile()).into(holder.image);
            
        } else if (list.get(position).getFileType().equals("video") && !list.get(position).getFile().isEmpty()) {
            holder.image.setVisibility(View.GONE);
            holder.videolayout.setVisibility(View.VISIBLE);
        } else {
            holder.videolayout.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PostDetailsActivity.class);
                // NEW_TASK lets the stored context start the activity even when that context is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("post_id",list.get(position).getId());
                context.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userimage;
        TextView name, jobtitle, likes_number, comments_number, seemore;
        ExpandableTextView text;
        ImageView image;
        ConstraintLayout layout, videolayout;

        ViewHolder(View itemView) {
            super(itemView);
            videolayout = itemView.findViewById(R.id.videolayout);
            layout = itemView.findViewById(R.id.layout);
            userimage = itemView.findViewById(R.id.userimage);
            name = itemView.findViewById(R.id.name);
            jobtitle = itemView.findViewById(R.id.jobtitle);
            image = itemView.findViewById(R.id.image);
            likes_number = itemView.findViewById(R.id.likes_number);
            comments_number = itemView.findViewById(R.id.comments_number);
            text = itemView.findViewById(R.id.text);
            seemore = itemView.findViewById(R.id.seemore);

        }
    }
}
