/*
 * Binds each WallpaperGridModel to one grid cell. The model's srcs string is used as a drawable
 * resource name, resolved to an id and loaded into the cell's image by Glide with a placeholder. A
 * favourite marker is shown or hidden by the model's flag. Cells are recycled through a ViewHolder
 * stored as the view's tag, so view lookups happen once per inflation.
 */
package com.peldato.wednesday.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.peldato.wednesday.R;
import com.peldato.wednesday.models.WallpaperGridModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class WallpaperGridAdapter extends ArrayAdapter<WallpaperGridModel> {

    private List<WallpaperGridModel> models;
    private int layout;
    private LayoutInflater inflater;
    private Activity act;

    public WallpaperGridAdapter(Context context, int resource, List<WallpaperGridModel> objects, Activity act) {
        super(context, resource, objects);
        models = objects;
        layout = resource;
        inflater = LayoutInflater.from(context);
        this.act = act;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallpaperGridAdapter.ViewHolder holder;
        if (convertView == null) {
            holder = new WallpaperGridAdapter.ViewHolder();
            convertView = inflater.inflate(R.layout.wallpaperlist, parent, false);
            // These lookups run only on inflation; recycled cells reuse the found views through
            // the tag.
            holder.wall = convertView.findViewById(R.id.wall);
            holder.favourite = convertView.findViewById(R.id.isFavourite);

            convertView.setTag(holder);
        } else {
            holder = (WallpaperGridAdapter.ViewHolder) convertView.getTag();
        }
        holder.position = position;

        // holder.position was just set to position, so this reads the item being bound.
        WallpaperGridModel gridWall = models.get(holder.position);
        String name = gridWall.getSrcs();

        boolean isFavourite = gridWall.getFavourite();
        holder.favourite.setVisibility(isFavourite ? View.VISIBLE : View.GONE);

        // getIdentifier searches this package's drawables by name and returns 0 when none matches.
        int resourceId = act.getResources().getIdentifier(name, "drawable", act.getPackageName());
        // Loading into holder.wall makes Glide replace any earlier request on a recycled cell, so
        // a stale image does not land in it.
        Glide.with(convertView.getContext())
                .load(resourceId)
                .placeholder(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.wall);
        return convertView;
    }

    private class ViewHolder {
        ImageView wall;
        ImageView favourite;
        int position;
    }
}
