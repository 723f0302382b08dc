// Stand-in for ru.payme.PMCore.Network.Rest.Models.SlipCheque of the PayMe SoftPOS SDK, which no
// registry serves: the card slip of a purchase, read field by field through its JSON form.
package ru.payme.PMCore.Network.Rest.Models;

public class SlipCheque {
    public String actionName;
    public String clientName;
    public String address;
    public String operatorName;
    public String date;
    public String terminal;
    public String id;
    public String card;
    public String cardType;
    public String cardholder;
    public String amount;
    public String commission;
    public String description;
    public String approvalNumber;
    public String rrn;
    public String aid;
    public String applicationName;
    public String appVersion;
    public String authType;
}
