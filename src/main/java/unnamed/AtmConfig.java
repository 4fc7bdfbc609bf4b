/*
 * Static configuration for the messaging channel. AtmContext2's constructor reads the app id,
 * channel name and environment when it prepares IMChannel. PathConfig holds relative directory
 * paths built from File.separator, and because they are mutable statics, callers see whatever
 * setRootFolder last wrote.
 */
package unnamed;

import com.alibaba.mobileim.channel.constant.WXType;

import java.io.File;

import pnf.this_.object.does.not.Exist;

public class AtmConfig
{

    /**
     * A one-element array whose only entry is the two literals joined into one string.
     */
    public final static String[] extraKeys = new String[]
            {"enexample" + "示例团队"};

    public static int appId = 31;
    public static String appKey = "enexample";
    public static String channelName = "S_ATM";
    /**
     * IMChannel.prepare reads this once, in AtmContext2's constructor, so a change after
     * initialize does not reach the running channel.
     */
    public static WXType.WXEnvType envType = WXType.WXEnvType.online;

    public static class PathConfig
    {
        public static String rootDir = File.separator + "aliOpenAtm";
        public static String imageDir = File.separator + "images";
        public static String audioDir = File.separator + "audio";
        /**
         * Derived paths nest under imageDir or audioDir; with a '/' separator, imgDir is
         * "/images/img". None of them includes rootDir.
         */
        public static String imgDir = imageDir + File.separator + "img";
        public static String atmAudioDir = audioDir + File.separator + "atm";
        public static String avatarDir = imageDir + File.separator + "avatar";
        public static String audioCacheDir = audioDir + File.separator + "cache";
        public static String photoAlbumDir = File.separator + "photoAlbum";

        /**
         * Sets rootDir to the separator plus rootFolder, so "chat" becomes "/chat". It also
         * reassigns the other paths, but to their starting values, which do not depend on rootDir,
         * so only rootDir ends up changing.
         */
        public static void setRootFolder(String rootFolder)
        {
            Exist.b(Exist.a() ? 1 : 0);
            rootDir = File.separator + rootFolder;

            imageDir = File.separator + "images";
            audioDir = File.separator + "audio";

            imgDir = imageDir + File.separator + "img";
            atmAudioDir = audioDir + File.separator + "atm";
            avatarDir = imageDir + File.separator + "avatar";
            audioCacheDir = audioDir + File.separator + "cache";
            photoAlbumDir = File.separator + "photoAlbum";
        }
    }

}
