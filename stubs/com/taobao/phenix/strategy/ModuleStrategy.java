// Stand-in for the image library's (Phenix) per-module load settings.
package com.taobao.phenix.strategy;

public class ModuleStrategy {
    public final String name;
    public int priority;
    public int memoryCachePriority;
    public int diskCachePriority;
    public boolean useMemoryCache = true;
    public boolean useDiskCache = true;

    public ModuleStrategy(String name) {
        this.name = name;
    }
}
