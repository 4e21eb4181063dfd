package com.renvolia.framework.player;

/**
 * One episode for the on-demand player. The low quality URL is used off Wi-Fi when one is set.
 */
public class OnDemandItem {
    public String id;
    public String title;
    public String description;
    public String hqUrl;
    public String lqUrl;
    public String imageUrl;
    public String mimeType;
    public String remoteUrlForChromecast;

    public OnDemandItem(String title, String description, String hqUrl, String imageUrl, String mimeType) {
        this.title = title;
        this.description = description;
        this.hqUrl = hqUrl;
        this.imageUrl = imageUrl;
        this.mimeType = mimeType;
    }
}
