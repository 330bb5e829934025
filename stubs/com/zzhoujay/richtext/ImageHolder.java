// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: only the members the app calls.
package com.zzhoujay.richtext;

/** One image of a rich text: where it comes from and the size it is shown at. */
public class ImageHolder {
    public static final int WRAP_CONTENT = -1;

    private final String source;
    private int width = WRAP_CONTENT;
    private int height = WRAP_CONTENT;

    ImageHolder(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The size an image was found to have before it is decoded. */
    public static class SizeHolder {
    }
}
