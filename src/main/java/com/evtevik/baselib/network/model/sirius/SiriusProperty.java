/*
 * Describes one named property with a description, a type and a value string, linked to the
 * numeric values id, terId, appId and configId. All eight fields come from one constructor, and
 * each can be replaced by a setter. SiriusResponse carries a list of these objects.
 */
package com.evtevik.baselib.network.model.sirius;

public class SiriusProperty {
    /**
     * The four ids are primitive ints, so once stored, an absent value cannot be told apart from
     * 0.
     */
    private int id;
    private int terId;
    private int appId;
    private int configId;
    private String name;
    private String description;
    private String type;
    /**
     * property holds its value as a String whatever type says, and this class does no conversion.
     */
    private String property;


    public SiriusProperty(int id, int terId, int appId, int configId, String name, String description, String type, String property) {
        this.id = id;
        this.terId = terId;
        this.appId = appId;
        this.configId = configId;
        this.name = name;
        this.description = description;
        this.type = type;
        this.property = property;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTerId(int terId) {
        this.terId = terId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getId() {
        return id;
    }

    public int getTerId() {
        return terId;
    }

    public int getAppId() {
        return appId;
    }

    public int getConfigId() {
        return configId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getProperty() {
        return property;
    }
}
