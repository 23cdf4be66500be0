package com.tallevo.kbz.config.data.model;

import com.tallevo.kbz.util.enums.FeaturesType;

/**
 * One tile of the transactions menu: which feature it starts, its title and icon, and whether the
 * downloaded parameters enable it. Inactive tiles are shown but ignore taps.
 */
public class Features {
    /**
     * All fields are final. To change a tile's state, build a new Features.
     */
    private final FeaturesType featuresType;
    private final String title;
    private final int icon;
    private final boolean active;

    public Features(FeaturesType featuresType, String title, int icon, boolean active) {
        this.featuresType = featuresType;
        this.title = title;
        this.icon = icon;
        this.active = active;
    }

    public FeaturesType getFeaturesType() {
        return featuresType;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isActive() {
        return active;
    }
}
