/*
 * Binds each WallpaperModel to a row of up to two wallpaper tiles with favourite markers. It opens
 * WallpaperActivity for a tapped tile only after App's shared Ads instance finishes its
 * interstitial step, whether the ad closed, failed or was not ready. Rows are recycled through a
 * ViewHolder kept as the view's tag. The holder records the position the row shows now, so click
 * handlers attached once at inflation look up the current model, not the one present when the row
 * was first built.
 */
package com.peldato.wednesday.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldato.wednesday.App;
import com.peldato.wednesday.R;
import com.peldato.wednesday.WallpaperActivity;
import com.peldato.wednesday.models.WallpaperModel;

import java.util.List;

public class WallpaperAdapter extends ArrayAdapter<WallpaperModel> {

    /**
     * This is the same list handed to the ArrayAdapter superclass, and click handlers index into
     * it by holder.position.
     */
    private List<WallpaperModel> models;
    private int layout;
    private LayoutInflater inflater;
    /**
     * The activity both hosts the interstitial and starts the detail screen.
     */
    private Activity act;

    public WallpaperAdapter(Context context, int resource, List<WallpaperModel> objects, Activity act) {
        super(context, resource, objects);
        models = objects;
        layout = resource;
        inflater = LayoutInflater.from(context);
        this.act = act;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The drawables, image names and favourite flags are matched by index. Index 0 must exist
        // in all three, or this row throws; the names are read when a tile is tapped.
        WallpaperModel cWall = models.get(position);
        List<Drawable> srcs = cWall.getSrcs();
        boolean[] favourites = cWall.getFavourites();

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wallpaperlist, parent, false);

            // The listener is attached only when a row is inflated, and it reads holder.position
            // at tap time, so it follows the row through recycling.
            holder.wall1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent is built inside the callback, so the detail screen opens only
                    // once the ad step reports it is done.
                    App.getInstance().ads.showInterstitial(act, () -> {

                        Intent intent = new Intent(act.getApplicationContext(), WallpaperActivity.class);

                        // The detail screen gets the image name under the "img" extra, read from
                        // the row that this view shows now.
                        intent.putExtra("img", String.valueOf(models.get(holder.position).getImg()[0]));

                        act.startActivity(intent);
                    });
                }
            });

            // The second tile is clickable only when a second drawable exists, and the row's names
            // must then hold at least two.
            if(srcs.size() > 1){
                holder.wall2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        App.getInstance().ads.showInterstitial(act, () -> {

                            Intent intent = new Intent(act.getApplicationContext(), WallpaperActivity.class);

                            intent.putExtra("img", String.valueOf(models.get(holder.position).getImg()[1]));

                            act.startActivity(intent);
                            Log.d("TAG", "Ad dismissed fullscreen content.");
                        });
                    }
                });
            }

            // Storing the holder as the tag is what lets the else branch reuse it for recycled
            // rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A one-element favourites array hides the second marker instead of reading past the end;
        // length 1 gives GONE.
        holder.favourite1.setVisibility(favourites[0] ? View.VISIBLE : View.GONE);
        holder.favourite2.setVisibility(favourites.length > 1 && favourites[1] ? View.VISIBLE : View.GONE);
        holder.wall1.setBackground(srcs.get(0));
        // The second tile is hidden for a one-image row, so a recycled row never shows the
        // previous row's second background.
        if(srcs.size() > 1){
            holder.wall2.setVisibility(View.VISIBLE);
            holder.wall2.setBackground(srcs.get(1));
        } else {
            holder.wall2.setVisibility(View.GONE);
        }
        // Set on every bind, this is the index that the click handlers read.
        holder.position = position;
        return convertView;
    }

    /**
     * Holds a row's views and the position last bound to it.
     */
    private class ViewHolder {
        LinearLayout wall1;
        LinearLayout wall2;
        ImageView favourite1;
        ImageView favourite2;
        int position;
    }
}
