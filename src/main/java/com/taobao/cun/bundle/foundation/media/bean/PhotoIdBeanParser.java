/*
 * Turns a photo URL into an IPhotoIdBean whose concrete type follows the URL's scheme, read once
 * by ExPhenixSchemeType.fromUri in the constructor. Callers set the optional display and fallback
 * sizes, then call createBean, which runs one builder method per scheme. Each builder method
 * records the original URL and scheme and hashes a scheme-stripped key with MD5Helper.md5 to get
 * the photo id. The remote path also removes control query keys, works out a file id and
 * extension, parses a raw size from a "_WxH" segment and picks a cache key name.
 */
package com.taobao.cun.bundle.foundation.media.bean;

import android.provider.MediaStore;
import android.text.TextUtils;

import com.taobao.cun.bundle.foundation.media.bean.photo.FilePhotoIdBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.FilenPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.FilesPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.IPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.MediaPhotoIdBean;
import com.taobao.cun.bundle.foundation.media.bean.photo.RemotePhotoIdBean;
import com.taobao.cun.bundle.foundation.media.enumeration.ExPhenixSchemeType;
import com.taobao.cun.bundle.foundation.media.enumeration.FileIdType;
import com.taobao.cun.bundle.foundation.media.manager.MediaGlobalManager;
import com.taobao.cun.bundle.foundation.media.model.PhotoSize;
import com.taobao.cun.util.MD5Helper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 将PhotoId转换成IPhotoIdBean。
 */
public final class PhotoIdBeanParser {

	private final String url;
	private final ExPhenixSchemeType scheme;
	/**
	 * Passed to the remote builder through setAliBizId; nothing here assigns it, so it keeps its
	 * default 0.
	 */
	private int sourceIndex;
	/**
	 * The two sizes are read only inside createBean, so their setters must be called before it; a
	 * non-null fallbackSize becomes the remote raw size and stops size parsing from the URL.
	 */
	private PhotoSize photoSize;
	private PhotoSize fallbackSize;

	public PhotoIdBeanParser(String url) {
		// Both empty and null URLs are rejected, each with NullPointerException.
		if (TextUtils.isEmpty(url)) {
			throw new NullPointerException("the parameter shouldn't be null!");
		}
		this.url = url;
		this.scheme = ExPhenixSchemeType.fromUri(url);
	}

	public IPhotoIdBean createBean() {
		IPhotoIdBean photoBean = null;
		switch (scheme) {
		case FILE:
			photoBean = createFileBean();
			break;
		case FILEN:
			photoBean = createFilenBean();
			break;
		case FILES:
			photoBean = createFilesBean();
			break;
		case MEDIA:
			photoBean = createMediaBean();
			break;
		case HTTPS:
		case HTTP:
			photoBean = createRemoteBean(scheme);
			break;
		default:
			throw new IllegalStateException(String.format(Locale.US, "the %1$s scheme is illega!", scheme.name()));
		}
		return photoBean;
	}

	/**
	 * 创建本地图片DTO
	 */
	private FilePhotoIdBean createFileBean() {
		FilePhotoIdBean.Builder builder = new FilePhotoIdBean.Builder();

		builder.setOriginPhotoId(url).setPhotoIdScheme(scheme);
		// The scheme-stripped path is both hashed into the photo id and stored as the full path.
		String filePath = ExPhenixSchemeType.FILE.stripScheme(url);
		builder.setPhotoId(MD5Helper.md5(filePath)).setPhotoFullPath(filePath).setPhotoSize(photoSize);

		// The extension keeps its dot and comes from the last dot anywhere in the URL; e.g. a URL
		// ending in "a.jpg" gives ".jpg", and without a dot no extension is set.
		int lastDotPos = url.lastIndexOf('.');
		if (lastDotPos > 0) {
			builder.setPhotoExt(url.substring(lastDotPos));
		}
		return builder.build();
	}

	/**
	 * 创建FILEN协议的图片DTO
	 */
	private FilenPhotoIdBean createFilenBean() {
		FilenPhotoIdBean.Builder builder = new FilenPhotoIdBean.Builder();
		builder.setOriginPhotoId(url).setPhotoIdScheme(scheme);
		builder.setPhotoId(MD5Helper.md5(ExPhenixSchemeType.FILEN.stripScheme(url))).setPhotoSize(photoSize);
		return builder.build();
	}

	/**
	 * 创建FILES协议的图片DTO
	 */
	private FilesPhotoIdBean createFilesBean() {
		FilesPhotoIdBean.Builder builder = new FilesPhotoIdBean.Builder();
		builder.setOriginPhotoId(url).setPhotoIdScheme(scheme);
		builder.setPhotoId(MD5Helper.md5(ExPhenixSchemeType.FILES.stripScheme(url))).setPhotoSize(photoSize);
		return builder.build();
	}

	/**
	 * 创建系统图片DTO
	 */
	private MediaPhotoIdBean createMediaBean() {
		MediaPhotoIdBean.Builder builder = new MediaPhotoIdBean.Builder();
		builder.setOriginPhotoId(url).setPhotoIdScheme(scheme).setPhotoSize(photoSize);

		// 取出kind来
		UrlDecomposeBean udb = new UrlDecomposeBean(url);
		// getParam throws NoSuchElementException when the kind parameter is absent, so media URLs
		// must carry one.
		String mediaStoreImageKind = udb.getParam("kind");
		List<String> removeKeys = new LinkedList<String>();
		removeKeys.add("kind");
		udb.removeKeys(removeKeys);

		// With kind removed and the scheme stripped, what remains must parse as a long; any other
		// query parameter stays in the string and makes the parse throw. The photo id is hashed
		// before this check.
		String mediaStoreImageId = udb.toString();
		mediaStoreImageId = ExPhenixSchemeType.MEDIA.stripScheme(mediaStoreImageId);
		builder.setPhotoId(MD5Helper.md5(mediaStoreImageId));
		try {
			long id = Long.parseLong(mediaStoreImageId);
			builder.setSystemMediaImageId(id);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(String.format(Locale.US, "the PhotoID [%1$s] isn't a legal MediaPhotoId!", url));
		}

		// Only these three literal kind values are accepted, each mapped to a MediaStore thumbnail
		// kind; any other value throws IllegalArgumentException.
		if ("mini".equals(mediaStoreImageKind)) {
			builder.setSystemMediaImageKind(MediaStore.Images.Thumbnails.MINI_KIND);
		} else if ("mirco".equals(mediaStoreImageKind)) {
			builder.setSystemMediaImageKind(MediaStore.Images.Thumbnails.MICRO_KIND);
		} else if ("full".equals(mediaStoreImageKind)) {
			builder.setSystemMediaImageKind(MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
		} else {
			throw new IllegalArgumentException(String.format(Locale.US, "the PhotoID [%1$s] isn't a legal MediaPhotoId!", url));
		}

		return builder.build();
	}

	/**
	 * 创建互联网图片DTO
	 */
	private RemotePhotoIdBean createRemoteBean(ExPhenixSchemeType scheme) {
		RemotePhotoIdBean.Builder builder = new RemotePhotoIdBean.Builder();
		builder.setOriginPhotoId(url).setPhotoIdScheme(scheme).setAliBizId(sourceIndex);

		String fileId = null;
		String standardUrl = null;
		FileIdType fileIdType = FileIdType.GENERAL;
		// The file id comes from one of three branches: an exclude value lists, split on '-',
		// further keys to drop; a customkey value is the id itself; otherwise it is the URL
		// without its scheme.
		if (url.contains("exclude")) {
			UrlDecomposeBean udb = new UrlDecomposeBean(url);
			String excludeParam = udb.getParam("exclude");
			List<String> removeKeys = new LinkedList<String>();
			removeKeys.add("exclude");
			udb.removeKeys(removeKeys);
			standardUrl = udb.toString();
			builder.setStandardUrl(standardUrl);

			// removeKeys still holds exclude, so the second pass drops it together with every
			// listed key.
			Collections.addAll(removeKeys, excludeParam.split("-"));
			udb.removeKeys(removeKeys);
			fileId = udb.toString();
			fileId = scheme.stripScheme(fileId);
		} else if (url.contains("customkey")) {
			UrlDecomposeBean udb = new UrlDecomposeBean(url);
			String fileIdTypeIntString = udb.getParamOrNull("fileidtype");
			// A missing or empty fileidtype keeps GENERAL; a non-numeric one is logged and passed
			// to fromCode as 0.
			if (!TextUtils.isEmpty(fileIdTypeIntString)) {
				int fileIdTypeInt = 0;
				try {
					fileIdTypeInt = Integer.parseInt(fileIdTypeIntString);
				} catch (Exception e) {
					e.printStackTrace();
				}
				fileIdType = FileIdType.fromCode(fileIdTypeInt);
			}
			fileId = udb.getParam("customkey");
			List<String> removeKeys = new LinkedList<String>();
			removeKeys.add("customkey");
			removeKeys.add("fileidtype");
			udb.removeKeys(removeKeys);
			standardUrl = udb.toString();
			builder.setStandardUrl(standardUrl);
		} else {
			standardUrl = url;
			builder.setStandardUrl(url);
			fileId = scheme.stripScheme(url);
		}

		String photoId = MD5Helper.md5(fileId);
		builder.setFileId(fileId).setFileIdType(fileIdType).setPhotoId(photoId);
		builder.setPhotoSize(photoSize).setRawPhotoSize(fallbackSize).setEncrypt(MediaGlobalManager.getInstance().isDebug());

		// The cache key defaults to the file id, and the extension runs from the last dot in the
		// standard URL up to the next '?' or to the end.
		int lastDotPos = standardUrl.lastIndexOf('.');
		int questionPos = standardUrl.indexOf('?', lastDotPos);
		builder.setFileCacheKeyCompat(fileId);
		if (lastDotPos > 0) {
			String ext = null;
			if (questionPos < 0) {
				ext = standardUrl.substring(lastDotPos);
			} else {
				ext = standardUrl.substring(lastDotPos, questionPos);
			}
			builder.setPhotoExt(ext);

			lastDotPos--;
			int xPos = standardUrl.lastIndexOf('x', lastDotPos);
			if (xPos > 0) {
				int underscorePos = standardUrl.lastIndexOf('_', xPos - 1);
				if (underscorePos > 0) {
					String pathWithoutQuery = standardUrl.substring(0, underscorePos);
					pathWithoutQuery = decodeIfEncoded(pathWithoutQuery);
					if (null == fallbackSize) {
						builder.setRawPhotoSize(parsePhotoSize(url, xPos));
					}
					String fileCacheKey = extractFileName(pathWithoutQuery);
					builder.setFileCacheKeyCompat(fileCacheKey);
				}
			}
		}

		return builder.build();
	}

	/**
	 * 路径包含.abn时进行URL解码
	 */
	private static String decodeIfEncoded(String path) {
		// Only paths containing ".abn" are decoded, as UTF-8; an UnsupportedEncodingException
		// leaves the path unchanged.
		if (!TextUtils.isEmpty(path) && path.contains(".abn")) {
			try {
				path = URLDecoder.decode(path, "UTF-8");
			} catch (UnsupportedEncodingException e) {

			}
		}
		return path;
	}

	/**
	 * 根据x两侧的数字解析图片的宽高
	 */
	private static PhotoSize parsePhotoSize(String url, int xPos) {
		// Each step reads one more character on both sides of the x until both sides reach a
		// non-digit; left digits arrive in reverse and get weights 1, 10, 100, while right digits
		// are appended normally. E.g. "_200x300." gives 0 + 0*10 + 2*100 = 200 and 300, and a side
		// with no digits yields 0.
		int leftReverseNum = 1;
		int rightPositiveNum = 1;
		int left = 0;
		int right = 0;
		int rightBits = 0;
		while (true) {
			if (leftReverseNum <= 0 && rightPositiveNum <= 0) {
				break;
			}

			boolean isDigit = false;
			int leftChar = leftReverseNum > 0 ? url.charAt(xPos - leftReverseNum) - '0' : -1;
			if (0 <= leftChar && leftChar <= 9) {
				left += (int) Math.pow(10, rightBits++) * leftChar;
				leftReverseNum++;
				isDigit = true;
			}

			if (!isDigit) {
				leftReverseNum = -1;
			}

			isDigit = false;
			int rightChar = rightPositiveNum > 0 ? url.charAt(xPos + rightPositiveNum) - '0' : -1;
			if (0 <= rightChar && rightChar <= 9) {
				right = right * 10 + rightChar;
				rightPositiveNum++;
				isDigit = true;
			}

			if (!isDigit) {
				rightPositiveNum = -1;
			}
		}

		return new PhotoSize(left, right);
	}

	/**
	 * 根据图片的路径取出图片的名字
	 */
	private static String extractFileName(String path) {
		int lastSlashPos = path.lastIndexOf('/');
		// With no slash, or a slash as the last character, the whole path is returned.
		if (lastSlashPos == -1 || lastSlashPos + 1 >= path.length()) {
			return path;
		} else {
			String fileName = path.substring(lastSlashPos + 1);
			// E.g. "b.jpg?v=1" becomes "a" followed by 32 lowercase hex digits.
			if (fileName.indexOf('?') != -1) {
				// 带查询参数时以其MD5加前缀a作为名字
				fileName = 'a' + md5Lower(fileName);
			}
			return fileName;
		}
	}

	public void setPhotoSize(PhotoSize photoSize) {
		this.photoSize = photoSize;
	}
	
	public void setFallbackSize(PhotoSize size) {
		this.fallbackSize = size;
	}

	private static String md5Lower(String s) {
		// Null gives null; any digest or encoding failure turns into a RuntimeException.
		if (s == null) {
			return null;
		}

		String value = null;
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			value = toHexUpper(md5.digest(s.getBytes("utf-8")));
		} catch (Exception e) {
			throw new RuntimeException("sign error !");
		}
		return value.toLowerCase();
	}

	private static String toHexUpper(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Masking to 0..255 and padding single digits with a leading 0 gives exactly two hex
			// digits per byte, e.g. 0x0A becomes "0A".
			String hexStr = Integer.toHexString(0xFF & b[i]);
			if (hexStr.length() == 1) {
				sb.append("0").append(hexStr);
			} else {
				sb.append(hexStr);
			}
		}
		return sb.toString().toUpperCase();
	}

}
