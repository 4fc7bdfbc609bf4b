package com.taobao.android.magic.template;

/**
 * Names the dynamic template of a list item: its name, the key it is held under, the engine it is
 * written for, and for a repeating item how its collection is laid out.
 */
public class TemplateDescriptor {

    public enum Type {
        WEAPP,
        PUTI,
    }

    public String name;

    public String key;

    public Type type;

    public IterativeParam iterativeParam;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public Type getType() {
        return type;
    }

    public IterativeParam getIterativeParam() {
        return iterativeParam;
    }

    /**
     * A header, a footer and one child per item of the collection at collectionKey, each child
     * from template A or B as the pattern picks.
     */
    public static class IterativeParam {

        public enum Pattern {
            AAAB,
            ABAB,
            ABBA,
            ABBB,
        }

        public String headerTemplate;
        public String footerTemplate;
        public String templateA;
        public String templateB;
        public String collectionKey;
        public Pattern pattern;
    }
}
