package com.taobao.alivfssdk.fresco.common.file;

import java.io.File;

/**
 * 文件树的访问者。
 *
 */
public interface FileTreeVisitor {
    /**
     * Method called when a directory was met before traversing it.
     *
     * @param directory the directory that was met
     */
    void preVisitDirectory(File directory);

    /**
     * Method called when a file in a directory was met
     *
     * @param file the file that was met
     */
    void visitFile(File file);

    /**
     * Method called when a directory was met after traversing it.
     *
     * @param directory the directory that was met
     */
    void postVisitDirectory(File directory);
}
