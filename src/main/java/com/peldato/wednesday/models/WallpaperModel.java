/*
 * Bundles four wallpaper collections (ids, drawables, file names and favourite flags) that a
 * caller builds and reads back through getters and setters. Nothing here checks that the arrays
 * and the list have matching lengths.
 */
package com.peldato.wednesday.models;

import android.graphics.drawable.Drawable;

import java.util.List;

public class WallpaperModel {

    private List<Drawable> srcs;
    private int []ids;
    private String []img;
    private boolean []favourites;

    /**
     * Stores the references as given with no copying. A caller that later changes an array it
     * passed in also changes what the matching getter returns.
     */
    public  WallpaperModel(int[] ids, List<Drawable> srcs,String []img,boolean []favourites){
        this.ids = ids;
        this.srcs = srcs;
        this.img = img;
        this.favourites = favourites;
    }

    public void setIds (int[] ids){
        this.ids = ids;
    }
    public int[] getIds(){
        return this.ids;
    }

    public void setImg (String []img){
        this.img = img;
    }
    public String[] getImg(){
        return this.img;
    }

    public void setSrcs (List<Drawable> srcs){
        this.srcs = srcs;
    }
    public List<Drawable> getSrcs(){
        return this.srcs;
    }

    public void setFavourites(boolean []favourites){this.favourites=favourites;}
    public boolean[] getFavourites(){return this.favourites;}

}
