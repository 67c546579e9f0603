// Replaces sj.keyboard.utils.imageloader.ImageBase (XhsEmoticonsKeyboard, not served): the "scheme://path"
// form in which emoticon icons are named, e.g. Scheme.DRAWABLE.toUri("icon_emoji") for a drawable resource.
package sj.keyboard.utils.imageloader;

public interface ImageBase {
    enum Scheme {
        DRAWABLE("drawable");

        private final String prefix;

        Scheme(String scheme) {
            prefix = scheme + "://";
        }

        public String toUri(String path) {
            return prefix + path;
        }

        /** The path of a uri of this scheme, or null for another scheme. */
        public String crop(String uri) {
            return uri != null && uri.startsWith(prefix) ? uri.substring(prefix.length()) : null;
        }
    }
}
