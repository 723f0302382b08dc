/*
 * A plain holder that pairs a nomenclature id and a feature id with a string value, a visibility
 * flag and a creation stamp, with no logic beyond getters and setters.
 */
package com.melrinia.cashdesk.client.bean;

public class NomenclatureFeature {

    private Long id;
    private Long nomenclatureId;
    private Long featureId;
    private String value;
    /**
     * Primitive, so a feature is hidden (false) until setVisible(true) is called, unlike
     * NomenclatureDto, whose visible flag starts true.
     */
    private boolean visible;
    private Long created;

    public Long getCreated() {
        return created;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public Long getId() {
        return id;
    }

    public Long getNomenclatureId() {
        return nomenclatureId;
    }

    public String getValue() {
        return value;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNomenclatureId(Long nomenclatureId) {
        this.nomenclatureId = nomenclatureId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
