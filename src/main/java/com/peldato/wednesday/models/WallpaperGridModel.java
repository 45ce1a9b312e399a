/*
 * Holds one grid cell's data: a file name (img), the text passed as srcs, and whether the cell
 * counts as a favourite.
 */
package com.peldato.wednesday.models;

public class WallpaperGridModel {

    private String img,srcs;
    private boolean favourite;

    /**
     * The name is taken second, after srcs. The fragments pass the file name without its extension
     * as srcs and the full file name as img, so swapping the arguments swaps the two fields.
     */
    public  WallpaperGridModel(String srcs, String img, boolean favourite){
        this.srcs = srcs;
        this.img = img;
        this.favourite=favourite;
    }

    public void setImg (String img){
        this.img = img;
    }
    public String getImg(){
        return this.img;
    }

    public void setSrcs (String srcs){
        this.srcs = srcs;
    }
    public String getSrcs(){
        return this.srcs;
    }

    public void setFavourite(boolean favourite){this.favourite=favourite;}
    public boolean getFavourite(){return this.favourite;}
}
