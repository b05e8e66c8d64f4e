/*
 * Turns a shared list of SimpleComment objects into comment_item rows that show the author's
 * nickname and the text, reusing rows through convertView. getItems and getData return the same
 * live list, so an edit made through either one is what the list shows after notifyDataSetChanged.
 */
package com.zentator.magicemu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentator.magicemu.R;
import com.zentator.magicemu.entity.AppUser;
import com.zentator.magicemu.entity.SimpleComment;

import java.util.List;

/**
 * Comment rows over the list it is given, held by reference: callers change that list and then
 * call notifyDataSetChanged.
 */
public class CommentAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<SimpleComment> comments;

    public CommentAdapter(Context context, List<SimpleComment> comments) {
        inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    public List<SimpleComment> getItems() {
        return comments;
    }

    public List<SimpleComment> getData() {
        return comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflates only when the list has no recycled row; otherwise the reused row's text views
        // are overwritten below.
        if (view == null) {
            view = inflater.inflate(R.layout.comment_item, parent, false);
        }
        SimpleComment comment = comments.get(position);
        // A comment whose user is missing shows an empty nickname instead of failing.
        AppUser user = comment.getUser();
        ((TextView) view.findViewById(R.id.comment_nick)).setText(user == null ? "" : user.getNickName());
        ((TextView) view.findViewById(R.id.comment_content)).setText(comment.getCommentContent());
        return view;
    }
}
