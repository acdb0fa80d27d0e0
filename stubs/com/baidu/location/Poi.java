// Stand-in for Baidu Location SDK's Poi (com.baidu.location, not served here): a place near a located position.
package com.baidu.location;

public class Poi {
    private final String name;
    private final String tags;

    public Poi(String name, String tags) {
        this.name = name;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
