// Stand-in for the colour picker library's resources (dimen, id and layout): points at the app's R
// values.
package com.flask.colorpicker;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static final int default_slider_height = com.ValteRix.fontconverter_ttftootf.R.dimen.default_slider_height;

        private dimen() {
        }
    }

    public static final class id {
        public static final int image_preview = com.ValteRix.fontconverter_ttftootf.R.id.image_preview;

        private id() {
        }
    }

    public static final class layout {
        public static final int color_edit = com.ValteRix.fontconverter_ttftootf.R.layout.color_edit;
        public static final int color_preview = com.ValteRix.fontconverter_ttftootf.R.layout.color_preview;
        public static final int color_selector = com.ValteRix.fontconverter_ttftootf.R.layout.color_selector;

        private layout() {
        }
    }
}
