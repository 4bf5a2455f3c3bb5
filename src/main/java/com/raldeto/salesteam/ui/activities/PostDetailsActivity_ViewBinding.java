/*
 * Connects PostDetailsActivity's bound fields to the views in its layout, and later releases them.
 * The one-argument constructor searches the activity's window decor view. Both constructors assign
 * each field by id, and findRequiredViewAsType fails with an error naming the field if a view is
 * missing or has another type. unbind nulls each reference once; a second call throws
 * IllegalStateException because target was already cleared.
 */
package com.raldeto.salesteam.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.salesteam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is null after unbind, which marks the binding as
     * released.
     */
    private PostDetailsActivity target;

    public PostDetailsActivity_ViewBinding(PostDetailsActivity target) {
        // The decor view is the root of the whole window, so ids anywhere in the content view are
        // found; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PostDetailsActivity_ViewBinding(PostDetailsActivity target, View source) {
        this.target = target;

        // Each label string is used in the error message when its lookup fails.
        target.userimage = Utils.findRequiredViewAsType(source, R.id.userimage, "field 'userimage'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.jobtitle = Utils.findRequiredViewAsType(source, R.id.jobtitle, "field 'jobtitle'", TextView.class);
        target.userlayout = Utils.findRequiredViewAsType(source, R.id.userlayout, "field 'userlayout'", LinearLayout.class);
        target.postText = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'postText'", ExpandableTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.likelayout = Utils.findRequiredViewAsType(source, R.id.likelayout, "field 'likelayout'", LinearLayout.class);
        target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", LinearLayout.class);
        target.likesNumber = Utils.findRequiredViewAsType(source, R.id.likes_number, "field 'likesNumber'", TextView.class);
        target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", LinearLayout.class);
        target.commentsRecycler = Utils.findRequiredViewAsType(source, R.id.comments_recycler, "field 'commentsRecycler'", RecyclerView.class);
        target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
        target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", ImageView.class);
        target.nestedscroll = Utils.findRequiredViewAsType(source, R.id.nestedscroll, "field 'nestedscroll'", NestedScrollView.class);
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", VideoView.class);
        target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ConstraintLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared below.
        PostDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen view fields assigned in the constructor are cleared, so the activity no
        // longer holds them.
        target.userimage = null;
        target.name = null;
        target.jobtitle = null;
        target.userlayout = null;
        target.postText = null;
        target.image = null;
        target.likelayout = null;
        target.commentLayout = null;
        target.likesNumber = null;
        target.likes = null;
        target.commentsRecycler = null;
        target.likeImg = null;
        target.comment = null;
        target.sendButton = null;
        target.nestedscroll = null;
        target.videoview = null;
        target.chatLayout = null;
        target.layout = null;
    }
}
