/*
 * Declares file access on an extended storage area, with files addressed mostly by a directory, a
 * part name and a file-type string. It covers copying a file in, creating, deleting and checking
 * files, reading and writing them as streams or strings, listing a directory and getting file
 * sizes. StorageCreator builds its implementation from a StorageOption.
 */
package com.taobao.cun.bundle.foundation.storage;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 提供对安装合并包文件存取的能力
 * 
 */
public interface IExFileStorage {

    /**
     * 存储指定文件到扩展存储区，用于存数据库文件等。<br>
     * 
     * @param sourceAbsolutePath 源数据文件路径
     * 
     * @param dir 原始文件对应的存储目录
     * @param isPrivate 是否私有<br>
     * 
     */
    void saveFile(File sourceAbsolutePath, String dir, boolean isPrivate);

    void clearDir(String currentDir, final String partname, final String fileType);

    long getFileSize(String currentDir, String partName, String fileType);

    /**
     * Unlike the other lookups, this takes only a name, with no directory or file type.
     */
    boolean exists2(final String name);

    InputStream openInputStream(final String dir, final String name, final String fileType);

    boolean writeStream(final String dir, final String name, final String fileType

    , final InputStream data);

    boolean createFile(final String dir, final String name, String fileType);

    boolean deleteFile(final String dir, final String partname, final String fileType);

    boolean writeString(final String dir, final String name, final String data,
            final String fileType);

    OutputStream openOutputStream(String currentDir, final String partname, final String fileType);

    String readString(String currentDir, final String partname, final String filePartent);

    List<String> listFiles(final String dir, String fileType);

    String getPath(String fileType);
}
