/*
 * Maps a Cheque XML element for the Simple XML framework. Each scalar field becomes an attribute
 * of the root element. The Bottle children are kept in a list written inline, with no wrapping
 * element. Callers fill the cheque through the setters, or by adding to the list that getBottle
 * returns.
 */
package com.melrinia.cashdesk.egais.simplexml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

@Root(name = "Cheque")
public class Cheque implements SimpleXmlMarker {

    /**
     * Inline means each Bottle element sits directly under Cheque. The union names one entry type,
     * so every item is read and written as a Bottle.
     */
    @ElementListUnion(
            @ElementList(
                    type = Bottle.class,
                    entry = "Bottle",
                    inline = true))
    private List<Bottle> bottle;

    @Attribute
    private String inn;
    /**
     * Only kpp may be absent. Every other attribute is required, so reading XML that lacks one of
     * them fails.
     */
    @Attribute(required = false)
    private String kpp;
    @Attribute
    private String address;
    @Attribute
    private String name;
    @Attribute
    private String kassa;
    @Attribute
    private Long shift;
    @Attribute
    private Long number;
    @Attribute
    private String datetime;

    public String getAddress() {
        return address;
    }

    /**
     * The list is created on first access, so callers can add bottles to the returned list without
     * a null check.
     */
    public List<Bottle> getBottle() {
        if (this.bottle == null) {
            this.bottle = new ArrayList<Bottle>();
        }
        return this.bottle;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getInn() {
        return inn;
    }

    public String getKassa() {
        return kassa;
    }

    public String getKpp() {
        return kpp;
    }

    public String getName() {
        return name;
    }

    public Long getNumber() {
        return number;
    }

    public Long getShift() {
        return shift;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The reference is stored as given. Passing null makes the next getBottle call create a fresh
     * empty list.
     */
    public void setBottle(List<Bottle> bottle) {
        this.bottle = bottle;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setInn(String inn) {
        this.inn = inn;
    }

    public void setKassa(String kassa) {
        this.kassa = kassa;
    }

    public void setKpp(String kpp) {
        this.kpp = kpp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setShift(Long shift) {
        this.shift = shift;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Cheque{");
        // This uses the list's own toString, so a list that was never created prints as null
        // rather than [].
        sb.append("bottle=").append(bottle);
        sb.append(", inn='").append(inn).append('\'');
        sb.append(", kpp='").append(kpp).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", kassa='").append(kassa).append('\'');
        sb.append(", shift=").append(shift);
        sb.append(", number=").append(number);
        sb.append(", datetime='").append(datetime).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
