// Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: only the members the app calls.
package com.zzhoujay.richtext;

/** One image of a rich text: where it comes from and the size it is shown at. */
public class ImageHolder {
    public static final int WRAP_CONTENT = -1;

    private final String source;
    private final int position;
    private int width = WRAP_CONTENT;
    private int height = WRAP_CONTENT;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public String getSource() {
        return source;
    }

    public int getPosition() {
        return position;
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
        private final int width;
        private final int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
