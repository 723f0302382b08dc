/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * answers the reverse lookups the data binding runtime asks for. getDataBinder first maps the
 * R.layout id to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root
 * view's tag to choose among the screen-size or orientation variants of that layout, and
 * newBinding builds the chosen class by reflection. getLayoutId goes the other way, from a root
 * tag to the R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names a BR property
 * id through InnerBrLookup. All tables are static and filled once; the two nested holders fill
 * theirs only when their lookup is first used.
 */
package com.melrinia.cashdesk.android.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes. Each layout root carries the tag
 * "layout[-qualifiers]/&lt;name&gt;_0"; the tag picks the binding of the variant that was inflated.
 * The binding classes are created through their (View, DataBindingComponent) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not a layout of this module". The values are used only as switch
   * labels inside this class. Renumbering them is harmless as long as each name keeps one distinct
   * value above 0 and its put and its case stay paired.
   */
  private static final int LAYOUT_DIALOGADDSUPPLYITEMSMETHOD = 1;
  private static final int LAYOUT_DIALOGAGINGWARNING = 2;
  private static final int LAYOUT_DIALOGBLOCKEDORGANIZATION = 3;
  private static final int LAYOUT_DIALOGBLUETOOTHSCANNERCONFIRM = 4;
  private static final int LAYOUT_DIALOGCALRETECLIST = 5;
  private static final int LAYOUT_DIALOGCANCELABLELATEDELIVERY = 6;
  private static final int LAYOUT_DIALOGCHECKPASSPORT = 7;
  private static final int LAYOUT_DIALOGCHOOSEBOX = 8;
  private static final int LAYOUT_DIALOGCHOOSEORDERPAYMENT = 9;
  private static final int LAYOUT_DIALOGCHOOSEORDERSUBSTATUS = 10;
  private static final int LAYOUT_DIALOGCHOOSETERMINAL = 11;
  private static final int LAYOUT_DIALOGCLOSESHIFT = 12;
  private static final int LAYOUT_DIALOGCONFIRMACCEPTBOXES = 13;
  private static final int LAYOUT_DIALOGCONFIRMBACKBOXES = 14;
  private static final int LAYOUT_DIALOGCONFIRMCALRETECDELETE = 15;
  private static final int LAYOUT_DIALOGCONFIRMDELETEBOXES = 16;
  private static final int LAYOUT_DIALOGCONFIRMNOMCHANGEGROUP = 17;
  private static final int LAYOUT_DIALOGCONFIRMREFUND = 18;
  private static final int LAYOUT_DIALOGDELETENOMENCLATURE = 19;
  private static final int LAYOUT_DIALOGDELETEPURCHASEORDER = 20;
  private static final int LAYOUT_DIALOGDELETEUSER = 21;
  private static final int LAYOUT_DIALOGDELIVERYRETURN = 22;
  private static final int LAYOUT_DIALOGDISPLACEMENTCOMMENT = 23;
  private static final int LAYOUT_DIALOGDISPLACEMENTDOCUMENTCREATION = 24;
  private static final int LAYOUT_DIALOGEMAILEDIT = 25;
  private static final int LAYOUT_DIALOGEXIT = 26;
  private static final int LAYOUT_DIALOGFINDROUTESHEET = 27;
  private static final int LAYOUT_DIALOGFISCALIZERECEIPT = 28;
  private static final int LAYOUT_DIALOGINDICATORINFO = 29;
  private static final int LAYOUT_DIALOGINTERDICTIONOFALCCOM = 30;
  private static final int LAYOUT_DIALOGINVENTORYCOMMENT = 31;
  private static final int LAYOUT_DIALOGINVENTORYCREATION = 32;
  private static final int LAYOUT_DIALOGLATEDELIVERY = 33;
  private static final int LAYOUT_DIALOGLOYALTYSAVE = 34;
  private static final int LAYOUT_DIALOGLOYALTYUPDATE = 35;
  private static final int LAYOUT_DIALOGMARKACTION = 36;
  private static final int LAYOUT_DIALOGMIGRATE = 37;
  private static final int LAYOUT_DIALOGOFFLINECANCELLATION = 38;
  private static final int LAYOUT_DIALOGOFFLINECANCELLEDORDERERROR = 39;
  private static final int LAYOUT_DIALOGOFFLINEREFUSE = 40;
  private static final int LAYOUT_DIALOGOFFLINEREFUSEDORDERERROR = 41;
  private static final int LAYOUT_DIALOGONLINEORDERCANCEL = 42;
  private static final int LAYOUT_DIALOGONLINEORDERCANCELDELIVERY = 43;
  private static final int LAYOUT_DIALOGONLINEORDERCANCELSUBSTATUS = 44;
  private static final int LAYOUT_DIALOGONLINEORDERCONFIRM = 45;
  private static final int LAYOUT_DIALOGONLINEORDERDROPLOYALTY = 46;
  private static final int LAYOUT_DIALOGONLINEORDERGIVE = 47;
  private static final int LAYOUT_DIALOGONLINEORDERRESTORE = 48;
  private static final int LAYOUT_DIALOGONLINEORDERTAKE = 49;
  private static final int LAYOUT_DIALOGONLINEORDERTAKETOWORK = 50;
  private static final int LAYOUT_DIALOGONLINEORDERUNTAKE = 51;
  private static final int LAYOUT_DIALOGOPENSHIFT = 52;
  /**
   * Sorted after DIALOGOPENSHIFT because the order follows the file names with their underscores:
   * "open_shift" and "opened_beer_keg" differ at the fifth character, and '_' sorts before 'e'.
   * The order has no effect at run time; only the distinct values matter.
   */
  private static final int LAYOUT_DIALOGOPENEDBEERKEG = 53;
  private static final int LAYOUT_DIALOGPAYMENTVERIFICATIONNOTIFICATION = 54;
  private static final int LAYOUT_DIALOGPHONEEDIT = 55;
  private static final int LAYOUT_DIALOGPRINTBYFD = 56;
  private static final int LAYOUT_DIALOGPRINTCOPY = 57;
  private static final int LAYOUT_DIALOGPRINTLINK = 58;
  private static final int LAYOUT_DIALOGPRINTPRICE = 59;
  private static final int LAYOUT_DIALOGPRINTRECEIPT = 60;
  private static final int LAYOUT_DIALOGPRINTSLIPCOPY = 61;
  private static final int LAYOUT_DIALOGPURCHASEINVOICECOMMENT = 62;
  private static final int LAYOUT_DIALOGPURCHASEINVOICECREATION = 63;
  private static final int LAYOUT_DIALOGPURCHASEINVOICESFILTER = 64;
  private static final int LAYOUT_DIALOGPURCHASEORDERCOMMENT = 65;
  private static final int LAYOUT_DIALOGREASONDELETE = 66;
  private static final int LAYOUT_DIALOGRECEIPTCOMMENT = 67;
  private static final int LAYOUT_DIALOGREFUND = 68;
  private static final int LAYOUT_DIALOGREMAINDERWARNING = 69;
  private static final int LAYOUT_DIALOGREMOVEALLMARKCODES = 70;
  private static final int LAYOUT_DIALOGREMOVEEMPLOYEE = 71;
  private static final int LAYOUT_DIALOGRESTOREREFUSEDORDER = 72;
  private static final int LAYOUT_DIALOGROUTESHEETASSIGN = 73;
  private static final int LAYOUT_DIALOGROUTESHEETDELETE = 74;
  private static final int LAYOUT_DIALOGSAVEADDITIONALSETTINGS = 75;
  private static final int LAYOUT_DIALOGSEARCHONSERVER = 76;
  private static final int LAYOUT_DIALOGSUPPLYDOCUMENTCOMMENT = 77;
  private static final int LAYOUT_DIALOGSUPPLYDOCUMENTCREATION = 78;
  private static final int LAYOUT_DIALOGSYNC = 79;
  private static final int LAYOUT_DIALOGSYNCREFS = 80;
  private static final int LAYOUT_DIALOGVALVOTRAORDERINFO = 81;
  private static final int LAYOUT_DIALOGVALVOTRAORDERREFUND = 82;
  private static final int LAYOUT_DIALOGVALVOTRAREPORT = 83;
  /**
   * Fragment layouts continue the same counter at 84, right after the 83 dialog layouts. There is
   * one numbering for all kinds of layout, not one per name prefix.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 84;
  private static final int LAYOUT_FRAGMENTADDBOX = 85;
  /**
   * One index covers both fragment_add_customer_info files, the default one and the layout-sw500dp
   * one, because both resolve to the same R.layout id. The variant is told apart later by the root
   * tag, never by this number.
   */
  private static final int LAYOUT_FRAGMENTADDCUSTOMERINFO = 86;
  private static final int LAYOUT_FRAGMENTADDEMPLOYEE = 87;
  private static final int LAYOUT_FRAGMENTADDLEGALCUSTOMERINFO = 88;
  private static final int LAYOUT_FRAGMENTADDLOYALTYCLIENT = 89;
  private static final int LAYOUT_FRAGMENTADDPALLET = 90;
  private static final int LAYOUT_FRAGMENTADDPRIVATECUSTOMERINFO = 91;
  /**
   * Sorted after ADDPRIVATECUSTOMERINFO because "add_private" and "additional" differ at the
   * fourth character, where '_' sorts before 'i'. This one index stands for three files: the
   * default, layout-sw720dp and layout-sw720dp-land.
   */
  private static final int LAYOUT_FRAGMENTADDITIONALSETTINGS = 92;
  private static final int LAYOUT_FRAGMENTALCOHOLMARK = 93;
  private static final int LAYOUT_FRAGMENTANALOGUE = 94;
  private static final int LAYOUT_FRAGMENTBEERKEGOPENING = 95;
  private static final int LAYOUT_FRAGMENTBEEROPENING = 96;
  private static final int LAYOUT_FRAGMENTBLUETOOTHSCANNER = 97;
  private static final int LAYOUT_FRAGMENTBLUETOOTHSCANNERSTEP = 98;
  private static final int LAYOUT_FRAGMENTBLUETOOTHSCANNERVIEWPAGER = 99;
  private static final int LAYOUT_FRAGMENTBOXES = 100;
  private static final int LAYOUT_FRAGMENTBOXESSCAN = 101;
  /**
   * Index 102 serves three fragment_calretec files: the default, layout-sw600dp and
   * layout-sw720dp. The case for 102 chooses among three binding classes by tag.
   */
  private static final int LAYOUT_FRAGMENTCALRETEC = 102;
  private static final int LAYOUT_FRAGMENTCALRETECCHANGEGROUP = 103;
  private static final int LAYOUT_FRAGMENTCALRETECSCAN = 104;
  private static final int LAYOUT_FRAGMENTCARDPAYMENT = 105;
  private static final int LAYOUT_FRAGMENTCOMSCANNER = 106;
  private static final int LAYOUT_FRAGMENTCONFIRMREGISTRATION = 107;
  private static final int LAYOUT_FRAGMENTCONFIRMSMSCODE = 108;
  private static final int LAYOUT_FRAGMENTCORRECTION = 109;
  private static final int LAYOUT_FRAGMENTCREATEORGANIZATION = 110;
  private static final int LAYOUT_FRAGMENTCREATETRADEOBJECT = 111;
  private static final int LAYOUT_FRAGMENTDATAMATRIX = 112;
  private static final int LAYOUT_FRAGMENTDISPLACEMENTDOCUMENT = 113;
  private static final int LAYOUT_FRAGMENTDISPLACEMENTDOCUMENTS = 114;
  private static final int LAYOUT_FRAGMENTDISPLAY = 115;
  private static final int LAYOUT_FRAGMENTDOCUMENTS = 116;
  private static final int LAYOUT_FRAGMENTEDITLOYALTYCLIENT = 117;
  private static final int LAYOUT_FRAGMENTEDITMARKCODESSCAN = 118;
  private static final int LAYOUT_FRAGMENTEDO = 119;
  private static final int LAYOUT_FRAGMENTEDODASHBOARD = 120;
  private static final int LAYOUT_FRAGMENTEDOPURCHASEORDERS = 121;
  private static final int LAYOUT_FRAGMENTEDOREMAINDERS = 122;
  private static final int LAYOUT_FRAGMENTEDOSALES = 123;
  private static final int LAYOUT_FRAGMENTEDOWEBVIEW = 124;
  private static final int LAYOUT_FRAGMENTEMPLOYEES = 125;
  private static final int LAYOUT_FRAGMENTFEATURES = 126;
  private static final int LAYOUT_FRAGMENTFINISHEDORDERS = 127;
  private static final int LAYOUT_FRAGMENTFISCALIZATION = 128;
  private static final int LAYOUT_FRAGMENTGOODINFO = 129;
  private static final int LAYOUT_FRAGMENTGOODSSEARCH = 130;
  private static final int LAYOUT_FRAGMENTINTODUCTIONPAYMENT = 131;
  private static final int LAYOUT_FRAGMENTINVENTORIES = 132;
  private static final int LAYOUT_FRAGMENTINVENTORY = 133;
  private static final int LAYOUT_FRAGMENTKKMS = 134;
  private static final int LAYOUT_FRAGMENTKKMSADD = 135;
  private static final int LAYOUT_FRAGMENTLISTBEERKEGOPENING = 136;
  private static final int LAYOUT_FRAGMENTLISTBEEROPENING = 137;
  /**
   * fragment_login has the most variants in this mapper, four in all: the default, layout-sw350dp,
   * layout-sw720dp and layout-sw720dp-land. All four sit under index 138.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 138;
  /**
   * Index 139 covers two fragment_loyalty_clients files, the default one and the layout-sw720dp
   * one.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYCLIENTS = 139;
  private static final int LAYOUT_FRAGMENTLOYALTYONLINEORDER = 140;
  private static final int LAYOUT_FRAGMENTLOYALTYSCAN = 141;
  private static final int LAYOUT_FRAGMENTMANAGEMENT = 142;
  private static final int LAYOUT_FRAGMENTMARKCODESSCAN = 143;
  private static final int LAYOUT_FRAGMENTMARKCODESSCANDELETE = 144;
  private static final int LAYOUT_FRAGMENTMODIFIERS = 145;
  private static final int LAYOUT_FRAGMENTMULTISCANBARCODE = 146;
  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 147;
  private static final int LAYOUT_FRAGMENTNEWUPD = 148;
  private static final int LAYOUT_FRAGMENTNEWUPDS = 149;
  private static final int LAYOUT_FRAGMENTNOMENCLATURECALCULATE = 150;
  private static final int LAYOUT_FRAGMENTNOMENCLATURECREATE = 151;
  private static final int LAYOUT_FRAGMENTNOMENCLATUREPICTURE = 152;
  private static final int LAYOUT_FRAGMENTNOMENCLATUREWEIGHT = 153;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONWEBVIEW = 154;
  /**
   * notification_web_view sorts before notifications_list because the two names differ at the
   * thirteenth character, where '_' comes before 's'.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONSLIST = 155;
  private static final int LAYOUT_FRAGMENTOISMCHECK = 156;
  /**
   * The sequence goes from OISMCHECK (156) straight to ONLINEORDERS (157) with no
   * fragment_online_order between them. That layout's constant is defined last, with value 322,
   * while its put and its case sit in name order.
   */
  private static final int LAYOUT_FRAGMENTONLINEORDERS = 157;
  private static final int LAYOUT_FRAGMENTONLINEORDERSRETAIL = 158;
  private static final int LAYOUT_FRAGMENTONLINEORDERSRETAILFILTER = 159;
  private static final int LAYOUT_FRAGMENTOPENEDBEERKEG = 160;
  private static final int LAYOUT_FRAGMENTORDERSMAP = 161;
  private static final int LAYOUT_FRAGMENTORGANIZATIONMANAGEMENT = 162;
  private static final int LAYOUT_FRAGMENTORGANIZATIONPROMOTIONS = 163;
  /**
   * Index 164 covers three fragment_organizations files: the default, layout-sw720dp and
   * layout-sw720dp-port.
   */
  private static final int LAYOUT_FRAGMENTORGANIZATIONS = 164;
  private static final int LAYOUT_FRAGMENTPAYMENTAMOUNTS = 165;
  private static final int LAYOUT_FRAGMENTPAYMENTRETAIL = 166;
  private static final int LAYOUT_FRAGMENTPAYMENTRETAILCASH = 167;
  private static final int LAYOUT_FRAGMENTPAYMENTRETAILMIXED = 168;
  private static final int LAYOUT_FRAGMENTPAYMENTRETAILV2 = 169;
  private static final int LAYOUT_FRAGMENTPERIODREPORT = 170;
  private static final int LAYOUT_FRAGMENTPIN = 171;
  private static final int LAYOUT_FRAGMENTPRINTERS = 172;
  private static final int LAYOUT_FRAGMENTPRINTERSADD = 173;
  private static final int LAYOUT_FRAGMENTPROFILEUSER = 174;
  private static final int LAYOUT_FRAGMENTPROMOTIONPICTURE = 175;
  private static final int LAYOUT_FRAGMENTPURCHASEINVOICE = 176;
  private static final int LAYOUT_FRAGMENTPURCHASEINVOICES = 177;
  private static final int LAYOUT_FRAGMENTPURCHASEORDER = 178;
  private static final int LAYOUT_FRAGMENTPURCHASEORDERS = 179;
  /**
   * Index 180 covers two fragment_receipt_discount files, the default one and the layout-sw500dp
   * one.
   */
  private static final int LAYOUT_FRAGMENTRECEIPTDISCOUNT = 180;
  private static final int LAYOUT_FRAGMENTRECEIPTITEM = 181;
  /**
   * Index 182 covers the default fragment_receipt_item_edit_retail and its layout-sw500dp-land
   * variant. That variant is bound only to landscape, so a sw500dp portrait root carries the
   * default tag.
   */
  private static final int LAYOUT_FRAGMENTRECEIPTITEMEDITRETAIL = 182;
  private static final int LAYOUT_FRAGMENTRECEIPTMULTISCANBARCODE = 183;
  private static final int LAYOUT_FRAGMENTRECEIPTSEND = 184;
  private static final int LAYOUT_FRAGMENTRECEIPTSENDREPORT = 185;
  private static final int LAYOUT_FRAGMENTRECEIPTS = 186;
  private static final int LAYOUT_FRAGMENTRECEIPTSFILTER = 187;
  private static final int LAYOUT_FRAGMENTRECEIPTSRETAIL = 188;
  private static final int LAYOUT_FRAGMENTRECIPEENTER = 189;
  private static final int LAYOUT_FRAGMENTREGISTRATION = 190;
  private static final int LAYOUT_FRAGMENTRELATEDGOODS = 191;
  private static final int LAYOUT_FRAGMENTREMOVEMARKCODES = 192;
  /**
   * Index 193 covers three fragment_reports files: the default, layout-sw720dp and
   * layout-sw720dp-land.
   */
  private static final int LAYOUT_FRAGMENTREPORTS = 193;
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 194;
  private static final int LAYOUT_FRAGMENTRETAILOISMCHECK = 195;
  private static final int LAYOUT_FRAGMENTROUTESHEET = 196;
  private static final int LAYOUT_FRAGMENTROUTESHEETS = 197;
  private static final int LAYOUT_FRAGMENTSALES = 198;
  private static final int LAYOUT_FRAGMENTSALESGROUPFILTERFRAGMENT = 199;
  private static final int LAYOUT_FRAGMENTSCANADDDEVICE = 200;
  private static final int LAYOUT_FRAGMENTSCANBARCODE = 201;
  private static final int LAYOUT_FRAGMENTSCANROUTESHEET = 202;
  private static final int LAYOUT_FRAGMENTSCANNERCONNECTION = 203;
  private static final int LAYOUT_FRAGMENTSCANNERIMAGESTEP = 204;
  private static final int LAYOUT_FRAGMENTSEARCHORDERS = 205;
  /**
   * Index 206 covers three fragment_settings files: the default, layout-sw720dp and
   * layout-sw720dp-port. The orientation here is port, not land as for reports and users.
   */
  private static final int LAYOUT_FRAGMENTSETTINGS = 206;
  private static final int LAYOUT_FRAGMENTSTATISTICS = 207;
  private static final int LAYOUT_FRAGMENTSTRONGALCOHOLOPENINGFRAGMENT = 208;
  private static final int LAYOUT_FRAGMENTSUPPLYBOX = 209;
  private static final int LAYOUT_FRAGMENTSUPPLYDOCUMENT = 210;
  private static final int LAYOUT_FRAGMENTSUPPLYDOCUMENTS = 211;
  private static final int LAYOUT_FRAGMENTTAREOPENING = 212;
  private static final int LAYOUT_FRAGMENTTERMINALS = 213;
  private static final int LAYOUT_FRAGMENTTERMINALSADD = 214;
  /**
   * Index 215 covers three fragment_trade_objects files: the default, layout-sw720dp and
   * layout-sw720dp-port.
   */
  private static final int LAYOUT_FRAGMENTTRADEOBJECTS = 215;
  private static final int LAYOUT_FRAGMENTTRADEOBJECTSMANAGEMENT = 216;
  private static final int LAYOUT_FRAGMENTUNASSIGNEDORDERS = 217;
  private static final int LAYOUT_FRAGMENTUSERPROFILE = 218;
  /**
   * Index 219 covers three fragment_users files: the default, layout-sw720dp and
   * layout-sw720dp-land.
   */
  private static final int LAYOUT_FRAGMENTUSERS = 219;
  private static final int LAYOUT_FRAGMENTUTM = 220;
  private static final int LAYOUT_FRAGMENTVALVOTRASCAN = 221;
  private static final int LAYOUT_FRAGMENTWORKLACE = 222;
  /**
   * The two include layouts follow at 223 and 224. They are mapped like any other layout, so a
   * root inflated from them must carry its own "layout/include_..._0" tag to be accepted.
   */
  private static final int LAYOUT_INCLUDEFIRSTPININPUT = 223;
  private static final int LAYOUT_INCLUDESECONDPININPUT = 224;
  /**
   * Item layouts run from 225 to 318. Each one is a separate file with its own index and its own
   * binding class, even where the names differ only by a suffix.
   */
  private static final int LAYOUT_ITEMCZCHECK = 225;
  private static final int LAYOUT_ITEMEMPLOYEE = 226;
  private static final int LAYOUT_ITEMLAYOUTADDBOXITEM = 227;
  private static final int LAYOUT_ITEMLAYOUTADDITIONALSETTING = 228;
  private static final int LAYOUT_ITEMLAYOUTANALOGUE = 229;
  private static final int LAYOUT_ITEMLAYOUTBEEROPENING = 230;
  private static final int LAYOUT_ITEMLAYOUTBOX = 231;
  private static final int LAYOUT_ITEMLAYOUTBOXITEM = 232;
  private static final int LAYOUT_ITEMLAYOUTBOXORDER = 233;
  private static final int LAYOUT_ITEMLAYOUTCLIENTLOYALTYCARD = 234;
  private static final int LAYOUT_ITEMLAYOUTCOMPOSITEGOOD = 235;
  private static final int LAYOUT_ITEMLAYOUTDISPLACEMENT = 236;
  private static final int LAYOUT_ITEMLAYOUTDISPLACEMENTITEM = 237;
  private static final int LAYOUT_ITEMLAYOUTEDITONLINEORDERITEM = 238;
  private static final int LAYOUT_ITEMLAYOUTEDOPURCHASEORDERITEM = 239;
  private static final int LAYOUT_ITEMLAYOUTFEATURE = 240;
  private static final int LAYOUT_ITEMLAYOUTGOODITEM = 241;
  private static final int LAYOUT_ITEMLAYOUTINVENTORY = 242;
  private static final int LAYOUT_ITEMLAYOUTINVENTORYITEM = 243;
  private static final int LAYOUT_ITEMLAYOUTKEGOPENING = 244;
  private static final int LAYOUT_ITEMLAYOUTKKM = 245;
  private static final int LAYOUT_ITEMLAYOUTLOYALTYCLIENT = 246;
  private static final int LAYOUT_ITEMLAYOUTLOYALTYITEM = 247;
  private static final int LAYOUT_ITEMLAYOUTMARKCODEITEM = 248;
  private static final int LAYOUT_ITEMLAYOUTMARKCODESCANITEM = 249;
  private static final int LAYOUT_ITEMLAYOUTMODIFIER = 250;
  private static final int LAYOUT_ITEMLAYOUTNEWUPD = 251;
  private static final int LAYOUT_ITEMLAYOUTNEWUPDITEMCHANGED = 252;
  /**
   * SELECTED (253) comes before UNSELECTED (254) because 's' sorts before 'u'. The three new_upd
   * item layouts (changed, selected, unselected) are three files, so each gets a separate index
   * and binding class.
   */
  private static final int LAYOUT_ITEMLAYOUTNEWUPDITEMSELECTED = 253;
  private static final int LAYOUT_ITEMLAYOUTNEWUPDITEMUNSELECTED = 254;
  private static final int LAYOUT_ITEMLAYOUTNOMENCLATUREDIALOGITEM = 255;
  private static final int LAYOUT_ITEMLAYOUTNOMENCLATUREEXITITEM = 256;
  private static final int LAYOUT_ITEMLAYOUTNOMENCLATUREGROUPITEM = 257;
  private static final int LAYOUT_ITEMLAYOUTNOMENCLATUREITEM = 258;
  private static final int LAYOUT_ITEMLAYOUTNOTIFICATION = 259;
  private static final int LAYOUT_ITEMLAYOUTONLINEORDER = 260;
  private static final int LAYOUT_ITEMLAYOUTONLINEORDERITEM = 261;
  private static final int LAYOUT_ITEMLAYOUTONLINEORDERPAYMENTITEM = 262;
  private static final int LAYOUT_ITEMLAYOUTONLINEORDERRETAIL = 263;
  private static final int LAYOUT_ITEMLAYOUTONLINEORDERWITHBARCODEITEM = 264;
  private static final int LAYOUT_ITEMLAYOUTORDERBOX = 265;
  private static final int LAYOUT_ITEMLAYOUTORDERPAYMENTRETURNITEM = 266;
  private static final int LAYOUT_ITEMLAYOUTORGANIZATION = 267;
  private static final int LAYOUT_ITEMLAYOUTPARAMBOOLEAN = 268;
  private static final int LAYOUT_ITEMLAYOUTPARAMBUTTON = 269;
  private static final int LAYOUT_ITEMLAYOUTPARAMHEADER = 270;
  private static final int LAYOUT_ITEMLAYOUTPARAMINTEGER = 271;
  private static final int LAYOUT_ITEMLAYOUTPARAMMENU = 272;
  private static final int LAYOUT_ITEMLAYOUTPARAMPASSWORD = 273;
  private static final int LAYOUT_ITEMLAYOUTPARAMPASSWORDSCAN = 274;
  private static final int LAYOUT_ITEMLAYOUTPARAMSTRING = 275;
  private static final int LAYOUT_ITEMLAYOUTPAYMENTMETHOD = 276;
  private static final int LAYOUT_ITEMLAYOUTPRINTER = 277;
  private static final int LAYOUT_ITEMLAYOUTPROGRESSONLINEORDER = 278;
  private static final int LAYOUT_ITEMLAYOUTPURCHASEINVOICE = 279;
  private static final int LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEM = 280;
  private static final int LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEMSELECTED = 281;
  private static final int LAYOUT_ITEMLAYOUTPURCHASEORDER = 282;
  private static final int LAYOUT_ITEMLAYOUTPURCHASEORDERITEM = 283;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTHISTORYITEM = 284;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTITEM = 285;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTITEMITEM = 286;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTMODIFIER = 287;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTMODIFIEREDIT = 288;
  private static final int LAYOUT_ITEMLAYOUTRECEIPTPAYMENTITEM = 289;
  private static final int LAYOUT_ITEMLAYOUTRELATEDGOOD = 290;
  private static final int LAYOUT_ITEMLAYOUTREMAINDERCATEGORYITEM = 291;
  private static final int LAYOUT_ITEMLAYOUTREMAINDERCONTRACTORITEM = 292;
  private static final int LAYOUT_ITEMLAYOUTREMOVEMARKCODE = 293;
  private static final int LAYOUT_ITEMLAYOUTROUTESHEET = 294;
  private static final int LAYOUT_ITEMLAYOUTROUTESHEETORDER = 295;
  private static final int LAYOUT_ITEMLAYOUTSALESITEM = 296;
  private static final int LAYOUT_ITEMLAYOUTSCANNERCONNECTION = 297;
  private static final int LAYOUT_ITEMLAYOUTSETTING = 298;
  private static final int LAYOUT_ITEMLAYOUTSUBSTATUSDIALOGITEM = 299;
  private static final int LAYOUT_ITEMLAYOUTSUPPLY = 300;
  private static final int LAYOUT_ITEMLAYOUTSUPPLYBOXITEM = 301;
  private static final int LAYOUT_ITEMLAYOUTSUPPLYBOXESITEM = 302;
  private static final int LAYOUT_ITEMLAYOUTSUPPLYITEM = 303;
  private static final int LAYOUT_ITEMLAYOUTTERMINAL = 304;
  private static final int LAYOUT_ITEMLAYOUTTERMINALDIALOGITEM = 305;
  private static final int LAYOUT_ITEMLAYOUTTRADEOBJECT = 306;
  private static final int LAYOUT_ITEMLAYOUTUSER = 307;
  private static final int LAYOUT_ITEMLAYOUTWEIGHTMARKCODEITEM = 308;
  private static final int LAYOUT_ITEMLAYOUTWORKPLACETRADEOBJECT = 309;
  private static final int LAYOUT_ITEMOISMCHECK = 310;
  private static final int LAYOUT_ITEMOISMCZCHECK = 311;
  private static final int LAYOUT_ITEMRECEIPTITEM = 312;
  private static final int LAYOUT_ITEMRETAILCZCHECK = 313;
  private static final int LAYOUT_ITEMRETAILOISMCHECK = 314;
  private static final int LAYOUT_ITEMRETAILOISMCZCHECK = 315;
  private static final int LAYOUT_ITEMRETAILSIMPLIFIEDDISPLAYOFTESTRESULTS = 316;
  private static final int LAYOUT_ITEMSELESGOOD = 317;
  private static final int LAYOUT_ITEMSIMPLIFIEDDISPLAYOFTESTRESULTS = 318;
  /**
   * nav_header_main, organization_management_item and scales_fragment share no prefix with the
   * groups above. They take 319 to 321 in name order after the item layouts.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 319;
  private static final int LAYOUT_ORGANIZATIONMANAGEMENTITEM = 320;
  private static final int LAYOUT_SCALESFRAGMENT = 321;
  /**
   * The highest index, and the only constant out of name order. It must stay unique and above 0.
   * The capacity of INTERNAL_LAYOUT_ID_LOOKUP below, 322, equals this count of constants.
   */
  private static final int LAYOUT_FRAGMENTONLINEORDER = 322;

  /**
   * Keyed by R.layout id. Resource ids are large, scattered ints rather than 0..n, so a sparse map
   * is used, and each lookup is a binary search over the sorted keys. The capacity equals the 322
   * puts in the static block, so the backing arrays never grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(322);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one R.layout id with one local index. A second put for the same id would
    // replace the first, so each layout appears here once, however many qualifier variants it has.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_add_supply_items_method, LAYOUT_DIALOGADDSUPPLYITEMSMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_aging_warning, LAYOUT_DIALOGAGINGWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_blocked_organization, LAYOUT_DIALOGBLOCKEDORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_bluetooth_scanner_confirm, LAYOUT_DIALOGBLUETOOTHSCANNERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_calretec_list, LAYOUT_DIALOGCALRETECLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_cancelable_late_delivery, LAYOUT_DIALOGCANCELABLELATEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_check_passport, LAYOUT_DIALOGCHECKPASSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_box, LAYOUT_DIALOGCHOOSEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_order_payment, LAYOUT_DIALOGCHOOSEORDERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_order_substatus, LAYOUT_DIALOGCHOOSEORDERSUBSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_terminal, LAYOUT_DIALOGCHOOSETERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_close_shift, LAYOUT_DIALOGCLOSESHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_accept_boxes, LAYOUT_DIALOGCONFIRMACCEPTBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_back_boxes, LAYOUT_DIALOGCONFIRMBACKBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_calretec_delete, LAYOUT_DIALOGCONFIRMCALRETECDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_delete_boxes, LAYOUT_DIALOGCONFIRMDELETEBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_nom_change_group, LAYOUT_DIALOGCONFIRMNOMCHANGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_refund, LAYOUT_DIALOGCONFIRMREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_nomenclature, LAYOUT_DIALOGDELETENOMENCLATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_purchase_order, LAYOUT_DIALOGDELETEPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_user, LAYOUT_DIALOGDELETEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_delivery_return, LAYOUT_DIALOGDELIVERYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_displacement_comment, LAYOUT_DIALOGDISPLACEMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_displacement_document_creation, LAYOUT_DIALOGDISPLACEMENTDOCUMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_email_edit, LAYOUT_DIALOGEMAILEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_find_route_sheet, LAYOUT_DIALOGFINDROUTESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_fiscalize_receipt, LAYOUT_DIALOGFISCALIZERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_indicator_info, LAYOUT_DIALOGINDICATORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_interdiction_of_alc_com, LAYOUT_DIALOGINTERDICTIONOFALCCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_inventory_comment, LAYOUT_DIALOGINVENTORYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_inventory_creation, LAYOUT_DIALOGINVENTORYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_late_delivery, LAYOUT_DIALOGLATEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_loyalty_save, LAYOUT_DIALOGLOYALTYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_loyalty_update, LAYOUT_DIALOGLOYALTYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_mark_action, LAYOUT_DIALOGMARKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_migrate, LAYOUT_DIALOGMIGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_cancellation, LAYOUT_DIALOGOFFLINECANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_cancelled_order_error, LAYOUT_DIALOGOFFLINECANCELLEDORDERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_refuse, LAYOUT_DIALOGOFFLINEREFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_refused_order_error, LAYOUT_DIALOGOFFLINEREFUSEDORDERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel, LAYOUT_DIALOGONLINEORDERCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel_delivery, LAYOUT_DIALOGONLINEORDERCANCELDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel_substatus, LAYOUT_DIALOGONLINEORDERCANCELSUBSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_confirm, LAYOUT_DIALOGONLINEORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_drop_loyalty, LAYOUT_DIALOGONLINEORDERDROPLOYALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_give, LAYOUT_DIALOGONLINEORDERGIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_restore, LAYOUT_DIALOGONLINEORDERRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_take, LAYOUT_DIALOGONLINEORDERTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_take_to_work, LAYOUT_DIALOGONLINEORDERTAKETOWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_untake, LAYOUT_DIALOGONLINEORDERUNTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_open_shift, LAYOUT_DIALOGOPENSHIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_opened_beer_keg, LAYOUT_DIALOGOPENEDBEERKEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_payment_verification_notification, LAYOUT_DIALOGPAYMENTVERIFICATIONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_phone_edit, LAYOUT_DIALOGPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_by_fd, LAYOUT_DIALOGPRINTBYFD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_copy, LAYOUT_DIALOGPRINTCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_link, LAYOUT_DIALOGPRINTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_price, LAYOUT_DIALOGPRINTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_receipt, LAYOUT_DIALOGPRINTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_print_slip_copy, LAYOUT_DIALOGPRINTSLIPCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoice_comment, LAYOUT_DIALOGPURCHASEINVOICECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoice_creation, LAYOUT_DIALOGPURCHASEINVOICECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoices_filter, LAYOUT_DIALOGPURCHASEINVOICESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_order_comment, LAYOUT_DIALOGPURCHASEORDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_reason_delete, LAYOUT_DIALOGREASONDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_receipt_comment, LAYOUT_DIALOGRECEIPTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_refund, LAYOUT_DIALOGREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_remainder_warning, LAYOUT_DIALOGREMAINDERWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_remove_all_mark_codes, LAYOUT_DIALOGREMOVEALLMARKCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_remove_employee, LAYOUT_DIALOGREMOVEEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_restore_refused_order, LAYOUT_DIALOGRESTOREREFUSEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_route_sheet_assign, LAYOUT_DIALOGROUTESHEETASSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_route_sheet_delete, LAYOUT_DIALOGROUTESHEETDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_save_additional_settings, LAYOUT_DIALOGSAVEADDITIONALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_search_on_server, LAYOUT_DIALOGSEARCHONSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_supply_document_comment, LAYOUT_DIALOGSUPPLYDOCUMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_supply_document_creation, LAYOUT_DIALOGSUPPLYDOCUMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_sync, LAYOUT_DIALOGSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_sync_refs, LAYOUT_DIALOGSYNCREFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_info, LAYOUT_DIALOGVALVOTRAORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_refund, LAYOUT_DIALOGVALVOTRAORDERREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_report, LAYOUT_DIALOGVALVOTRAREPORT);
    // fragment_about opens the fragment block at local index 84. From here on the puts follow the
    // same name order as the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_box, LAYOUT_FRAGMENTADDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_customer_info, LAYOUT_FRAGMENTADDCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_employee, LAYOUT_FRAGMENTADDEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_legal_customer_info, LAYOUT_FRAGMENTADDLEGALCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_loyalty_client, LAYOUT_FRAGMENTADDLOYALTYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_pallet, LAYOUT_FRAGMENTADDPALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_add_private_customer_info, LAYOUT_FRAGMENTADDPRIVATECUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_additional_settings, LAYOUT_FRAGMENTADDITIONALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_alcohol_mark, LAYOUT_FRAGMENTALCOHOLMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_analogue, LAYOUT_FRAGMENTANALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_beer_keg_opening, LAYOUT_FRAGMENTBEERKEGOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_beer_opening, LAYOUT_FRAGMENTBEEROPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner, LAYOUT_FRAGMENTBLUETOOTHSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner_step, LAYOUT_FRAGMENTBLUETOOTHSCANNERSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner_view_pager, LAYOUT_FRAGMENTBLUETOOTHSCANNERVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_boxes, LAYOUT_FRAGMENTBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_boxes_scan, LAYOUT_FRAGMENTBOXESSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec, LAYOUT_FRAGMENTCALRETEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec_change_group, LAYOUT_FRAGMENTCALRETECCHANGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec_scan, LAYOUT_FRAGMENTCALRETECSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_card_payment, LAYOUT_FRAGMENTCARDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_com_scanner, LAYOUT_FRAGMENTCOMSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_confirm_registration, LAYOUT_FRAGMENTCONFIRMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_confirm_sms_code, LAYOUT_FRAGMENTCONFIRMSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_correction, LAYOUT_FRAGMENTCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_create_organization, LAYOUT_FRAGMENTCREATEORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_create_trade_object, LAYOUT_FRAGMENTCREATETRADEOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_datamatrix, LAYOUT_FRAGMENTDATAMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_displacement_document, LAYOUT_FRAGMENTDISPLACEMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_displacement_documents, LAYOUT_FRAGMENTDISPLACEMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_display, LAYOUT_FRAGMENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_documents, LAYOUT_FRAGMENTDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edit_loyalty_client, LAYOUT_FRAGMENTEDITLOYALTYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edit_mark_codes_scan, LAYOUT_FRAGMENTEDITMARKCODESSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo, LAYOUT_FRAGMENTEDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_dashboard, LAYOUT_FRAGMENTEDODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_purchase_orders, LAYOUT_FRAGMENTEDOPURCHASEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_remainders, LAYOUT_FRAGMENTEDOREMAINDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_sales, LAYOUT_FRAGMENTEDOSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_web_view, LAYOUT_FRAGMENTEDOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_employees, LAYOUT_FRAGMENTEMPLOYEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_features, LAYOUT_FRAGMENTFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_finished_orders, LAYOUT_FRAGMENTFINISHEDORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_fiscalization, LAYOUT_FRAGMENTFISCALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_good_info, LAYOUT_FRAGMENTGOODINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_goods_search, LAYOUT_FRAGMENTGOODSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_intoduction_payment, LAYOUT_FRAGMENTINTODUCTIONPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_inventories, LAYOUT_FRAGMENTINVENTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_inventory, LAYOUT_FRAGMENTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_kkms, LAYOUT_FRAGMENTKKMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_kkms_add, LAYOUT_FRAGMENTKKMSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_list_beer_keg_opening, LAYOUT_FRAGMENTLISTBEERKEGOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_list_beer_opening, LAYOUT_FRAGMENTLISTBEEROPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_clients, LAYOUT_FRAGMENTLOYALTYCLIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_online_order, LAYOUT_FRAGMENTLOYALTYONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_scan, LAYOUT_FRAGMENTLOYALTYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_management, LAYOUT_FRAGMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_mark_codes_scan, LAYOUT_FRAGMENTMARKCODESSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_mark_codes_scan_delete, LAYOUT_FRAGMENTMARKCODESSCANDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_modifiers, LAYOUT_FRAGMENTMODIFIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_multi_scan_barcode, LAYOUT_FRAGMENTMULTISCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_new_upd, LAYOUT_FRAGMENTNEWUPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_new_upds, LAYOUT_FRAGMENTNEWUPDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_calculate, LAYOUT_FRAGMENTNOMENCLATURECALCULATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_create, LAYOUT_FRAGMENTNOMENCLATURECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_picture, LAYOUT_FRAGMENTNOMENCLATUREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_weight, LAYOUT_FRAGMENTNOMENCLATUREWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_notification_web_view, LAYOUT_FRAGMENTNOTIFICATIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_notifications_list, LAYOUT_FRAGMENTNOTIFICATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_oism_check, LAYOUT_FRAGMENTOISMCHECK);
    // fragment_online_order is registered here in name order, but its value is 322, the last
    // constant. The values in this table are therefore not a running sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_online_order, LAYOUT_FRAGMENTONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders, LAYOUT_FRAGMENTONLINEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders_retail, LAYOUT_FRAGMENTONLINEORDERSRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders_retail_filter, LAYOUT_FRAGMENTONLINEORDERSRETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_opened_beer_keg, LAYOUT_FRAGMENTOPENEDBEERKEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_orders_map, LAYOUT_FRAGMENTORDERSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_organization_management, LAYOUT_FRAGMENTORGANIZATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_organization_promotions, LAYOUT_FRAGMENTORGANIZATIONPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_organizations, LAYOUT_FRAGMENTORGANIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_amounts, LAYOUT_FRAGMENTPAYMENTAMOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail, LAYOUT_FRAGMENTPAYMENTRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_cash, LAYOUT_FRAGMENTPAYMENTRETAILCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_mixed, LAYOUT_FRAGMENTPAYMENTRETAILMIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_v2, LAYOUT_FRAGMENTPAYMENTRETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_period_report, LAYOUT_FRAGMENTPERIODREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_pin, LAYOUT_FRAGMENTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_printers, LAYOUT_FRAGMENTPRINTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_printers_add, LAYOUT_FRAGMENTPRINTERSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_profile_user, LAYOUT_FRAGMENTPROFILEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_promotion_picture, LAYOUT_FRAGMENTPROMOTIONPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_invoice, LAYOUT_FRAGMENTPURCHASEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_invoices, LAYOUT_FRAGMENTPURCHASEINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_order, LAYOUT_FRAGMENTPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_orders, LAYOUT_FRAGMENTPURCHASEORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_discount, LAYOUT_FRAGMENTRECEIPTDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_item, LAYOUT_FRAGMENTRECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_item_edit_retail, LAYOUT_FRAGMENTRECEIPTITEMEDITRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_multi_scan_barcode, LAYOUT_FRAGMENTRECEIPTMULTISCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_send, LAYOUT_FRAGMENTRECEIPTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_send_report, LAYOUT_FRAGMENTRECEIPTSENDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts, LAYOUT_FRAGMENTRECEIPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts_filter, LAYOUT_FRAGMENTRECEIPTSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts_retail, LAYOUT_FRAGMENTRECEIPTSRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_recipe_enter, LAYOUT_FRAGMENTRECIPEENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_related_goods, LAYOUT_FRAGMENTRELATEDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_remove_mark_codes, LAYOUT_FRAGMENTREMOVEMARKCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_retail_oism_check, LAYOUT_FRAGMENTRETAILOISMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_route_sheet, LAYOUT_FRAGMENTROUTESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_route_sheets, LAYOUT_FRAGMENTROUTESHEETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_sales, LAYOUT_FRAGMENTSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_sales_group_filter_fragment, LAYOUT_FRAGMENTSALESGROUPFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_add_device, LAYOUT_FRAGMENTSCANADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_barcode, LAYOUT_FRAGMENTSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_route_sheet, LAYOUT_FRAGMENTSCANROUTESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_scanner_connection, LAYOUT_FRAGMENTSCANNERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_scanner_image_step, LAYOUT_FRAGMENTSCANNERIMAGESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_search_orders, LAYOUT_FRAGMENTSEARCHORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_strong_alcohol_opening_fragment, LAYOUT_FRAGMENTSTRONGALCOHOLOPENINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_box, LAYOUT_FRAGMENTSUPPLYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_document, LAYOUT_FRAGMENTSUPPLYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_documents, LAYOUT_FRAGMENTSUPPLYDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_tare_opening, LAYOUT_FRAGMENTTAREOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_terminals, LAYOUT_FRAGMENTTERMINALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_terminals_add, LAYOUT_FRAGMENTTERMINALSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects, LAYOUT_FRAGMENTTRADEOBJECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects_management, LAYOUT_FRAGMENTTRADEOBJECTSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_unassigned_orders, LAYOUT_FRAGMENTUNASSIGNEDORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_users, LAYOUT_FRAGMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_utm, LAYOUT_FRAGMENTUTM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_valvotra_scan, LAYOUT_FRAGMENTVALVOTRASCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.fragment_worklace, LAYOUT_FRAGMENTWORKLACE);
    // The include layouts get entries of their own. A binding for an included layout is built
    // along the same path as one for a top-level layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.include_first_pin_input, LAYOUT_INCLUDEFIRSTPININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.include_second_pin_input, LAYOUT_INCLUDESECONDPININPUT);
    // The item layouts start here at index 225 and continue without a gap to
    // item_simplified_display_of_test_results at 318.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_cz_check, LAYOUT_ITEMCZCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_employee, LAYOUT_ITEMEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_add_box_item, LAYOUT_ITEMLAYOUTADDBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_additional_setting, LAYOUT_ITEMLAYOUTADDITIONALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_analogue, LAYOUT_ITEMLAYOUTANALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_beer_opening, LAYOUT_ITEMLAYOUTBEEROPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_box, LAYOUT_ITEMLAYOUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_box_item, LAYOUT_ITEMLAYOUTBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_box_order, LAYOUT_ITEMLAYOUTBOXORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_client_loyalty_card, LAYOUT_ITEMLAYOUTCLIENTLOYALTYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_composite_good, LAYOUT_ITEMLAYOUTCOMPOSITEGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_displacement, LAYOUT_ITEMLAYOUTDISPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_displacement_item, LAYOUT_ITEMLAYOUTDISPLACEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_edit_online_order_item, LAYOUT_ITEMLAYOUTEDITONLINEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_edo_purchase_order_item, LAYOUT_ITEMLAYOUTEDOPURCHASEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_feature, LAYOUT_ITEMLAYOUTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_good_item, LAYOUT_ITEMLAYOUTGOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_inventory, LAYOUT_ITEMLAYOUTINVENTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_inventory_item, LAYOUT_ITEMLAYOUTINVENTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_keg_opening, LAYOUT_ITEMLAYOUTKEGOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_kkm, LAYOUT_ITEMLAYOUTKKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_loyalty_client, LAYOUT_ITEMLAYOUTLOYALTYCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_loyalty_item, LAYOUT_ITEMLAYOUTLOYALTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_mark_code_item, LAYOUT_ITEMLAYOUTMARKCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_mark_code_scan_item, LAYOUT_ITEMLAYOUTMARKCODESCANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_modifier, LAYOUT_ITEMLAYOUTMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd, LAYOUT_ITEMLAYOUTNEWUPD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_changed, LAYOUT_ITEMLAYOUTNEWUPDITEMCHANGED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_selected, LAYOUT_ITEMLAYOUTNEWUPDITEMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_unselected, LAYOUT_ITEMLAYOUTNEWUPDITEMUNSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_dialog_item, LAYOUT_ITEMLAYOUTNOMENCLATUREDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_exit_item, LAYOUT_ITEMLAYOUTNOMENCLATUREEXITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_group_item, LAYOUT_ITEMLAYOUTNOMENCLATUREGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_item, LAYOUT_ITEMLAYOUTNOMENCLATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_notification, LAYOUT_ITEMLAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order, LAYOUT_ITEMLAYOUTONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_item, LAYOUT_ITEMLAYOUTONLINEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_payment_item, LAYOUT_ITEMLAYOUTONLINEORDERPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_retail, LAYOUT_ITEMLAYOUTONLINEORDERRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_with_barcode_item, LAYOUT_ITEMLAYOUTONLINEORDERWITHBARCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_order_box, LAYOUT_ITEMLAYOUTORDERBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_order_payment_return_item, LAYOUT_ITEMLAYOUTORDERPAYMENTRETURNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_organization, LAYOUT_ITEMLAYOUTORGANIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_boolean, LAYOUT_ITEMLAYOUTPARAMBOOLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_button, LAYOUT_ITEMLAYOUTPARAMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_header, LAYOUT_ITEMLAYOUTPARAMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_integer, LAYOUT_ITEMLAYOUTPARAMINTEGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_menu, LAYOUT_ITEMLAYOUTPARAMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_password, LAYOUT_ITEMLAYOUTPARAMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_password_scan, LAYOUT_ITEMLAYOUTPARAMPASSWORDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_string, LAYOUT_ITEMLAYOUTPARAMSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_payment_method, LAYOUT_ITEMLAYOUTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_printer, LAYOUT_ITEMLAYOUTPRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_progress_online_order, LAYOUT_ITEMLAYOUTPROGRESSONLINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice, LAYOUT_ITEMLAYOUTPURCHASEINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice_item, LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice_item_selected, LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_order, LAYOUT_ITEMLAYOUTPURCHASEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_order_item, LAYOUT_ITEMLAYOUTPURCHASEORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_history_item, LAYOUT_ITEMLAYOUTRECEIPTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_item, LAYOUT_ITEMLAYOUTRECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_item_item, LAYOUT_ITEMLAYOUTRECEIPTITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_modifier, LAYOUT_ITEMLAYOUTRECEIPTMODIFIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_modifier_edit, LAYOUT_ITEMLAYOUTRECEIPTMODIFIEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_payment_item, LAYOUT_ITEMLAYOUTRECEIPTPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_related_good, LAYOUT_ITEMLAYOUTRELATEDGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_remainder_category_item, LAYOUT_ITEMLAYOUTREMAINDERCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_remainder_contractor_item, LAYOUT_ITEMLAYOUTREMAINDERCONTRACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_remove_mark_code, LAYOUT_ITEMLAYOUTREMOVEMARKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_route_sheet, LAYOUT_ITEMLAYOUTROUTESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_route_sheet_order, LAYOUT_ITEMLAYOUTROUTESHEETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_sales_item, LAYOUT_ITEMLAYOUTSALESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_scanner_connection, LAYOUT_ITEMLAYOUTSCANNERCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_setting, LAYOUT_ITEMLAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_substatus_dialog_item, LAYOUT_ITEMLAYOUTSUBSTATUSDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply, LAYOUT_ITEMLAYOUTSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_box_item, LAYOUT_ITEMLAYOUTSUPPLYBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_boxes_item, LAYOUT_ITEMLAYOUTSUPPLYBOXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_item, LAYOUT_ITEMLAYOUTSUPPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_terminal, LAYOUT_ITEMLAYOUTTERMINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_terminal_dialog_item, LAYOUT_ITEMLAYOUTTERMINALDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_trade_object, LAYOUT_ITEMLAYOUTTRADEOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_user, LAYOUT_ITEMLAYOUTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_weight_mark_code_item, LAYOUT_ITEMLAYOUTWEIGHTMARKCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_layout_workplace_trade_object, LAYOUT_ITEMLAYOUTWORKPLACETRADEOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_oism_check, LAYOUT_ITEMOISMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_oism_cz_check, LAYOUT_ITEMOISMCZCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_receipt_item, LAYOUT_ITEMRECEIPTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_retail_cz_check, LAYOUT_ITEMRETAILCZCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_retail_oism_check, LAYOUT_ITEMRETAILOISMCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_retail_oism_cz_check, LAYOUT_ITEMRETAILOISMCZCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_retail_simplified_display_of_test_results, LAYOUT_ITEMRETAILSIMPLIFIEDDISPLAYOFTESTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_seles_good, LAYOUT_ITEMSELESGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.item_simplified_display_of_test_results, LAYOUT_ITEMSIMPLIFIEDDISPLAYOFTESTRESULTS);
    // The last three puts map the layouts without a common prefix to 319, 320 and 321.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.organization_management_item, LAYOUT_ORGANIZATIONMANAGEMENTITEM);
    // The last put, for index 321. Index 322 was registered earlier, at the fragment_online_order
    // put in name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melrinia.cashdesk.android.activity.R.layout.scales_fragment, LAYOUT_SCALESFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root. It returns the binding when layoutId is one of the
   * 322 registered layouts and the root tag names a known variant, and null when layoutId is not
   * registered here. A registered layout whose root has no tag throws RuntimeException; one whose
   * tag is unknown throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_exit yields 26. A layout id this module does not register has
    // no key, and get returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Index 0 means the layout is not registered here. Every check below is then skipped and the
    // method falls through to return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. The data binding library writes
      // "layout[-qualifiers]/<name>_0" on the root of each binding layout. That string is the only
      // way to tell apart variants that share one R.layout id.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to any variant. Failing here,
      // before the switch, gives one plain message for every layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with every variant string known for that layout, returns on the
      // first match and throws if none matches. Tags are compared as whole strings and are all
      // distinct, so the order of the comparisons inside a case does not change the result.
      switch(localizedLayoutId) {
        // Index 1. Like every case with a single variant, this one accepts exactly one tag, the
        // default "layout/" one.
        case  LAYOUT_DIALOGADDSUPPLYITEMSMETHOD: {
          // The literal is the receiver of equals. A tag that is not a String, or is the String of
          // another layout, simply compares false and reaches the throw below instead of causing a
          // ClassCastException.
          if ("layout/dialog_add_supply_items_method_0".equals(tag)) {
            // Only the simple class name is passed. newBinding adds the package and calls the
            // (View, DataBindingComponent) constructor, handing on the component it was given
            // unchanged.
            return newBinding("DialogAddSupplyItemsMethodBindingImpl", component, view);
          }
          // Reached when the root belongs to a registered layout but carries a tag for another
          // layout or for a variant with no entry, for example
          // "layout-land/dialog_add_supply_items_method_0". The received tag goes into the message
          // so the wrong root can be identified.
          throw new IllegalArgumentException("The tag for dialog_add_supply_items_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGINGWARNING: {
          if ("layout/dialog_aging_warning_0".equals(tag)) {
            return newBinding("DialogAgingWarningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_aging_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLOCKEDORGANIZATION: {
          if ("layout/dialog_blocked_organization_0".equals(tag)) {
            return newBinding("DialogBlockedOrganizationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blocked_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLUETOOTHSCANNERCONFIRM: {
          if ("layout/dialog_bluetooth_scanner_confirm_0".equals(tag)) {
            return newBinding("DialogBluetoothScannerConfirmBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bluetooth_scanner_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALRETECLIST: {
          if ("layout/dialog_calretec_list_0".equals(tag)) {
            return newBinding("DialogCalretecListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calretec_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELABLELATEDELIVERY: {
          if ("layout/dialog_cancelable_late_delivery_0".equals(tag)) {
            return newBinding("DialogCancelableLateDeliveryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancelable_late_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKPASSPORT: {
          if ("layout/dialog_check_passport_0".equals(tag)) {
            return newBinding("DialogCheckPassportBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_passport is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEBOX: {
          if ("layout/dialog_choose_box_0".equals(tag)) {
            return newBinding("DialogChooseBoxBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEORDERPAYMENT: {
          if ("layout/dialog_choose_order_payment_0".equals(tag)) {
            return newBinding("DialogChooseOrderPaymentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_order_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEORDERSUBSTATUS: {
          if ("layout/dialog_choose_order_substatus_0".equals(tag)) {
            return newBinding("DialogChooseOrderSubstatusBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_order_substatus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSETERMINAL: {
          if ("layout/dialog_choose_terminal_0".equals(tag)) {
            return newBinding("DialogChooseTerminalBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCLOSESHIFT: {
          if ("layout/dialog_close_shift_0".equals(tag)) {
            return newBinding("DialogCloseShiftBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_close_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMACCEPTBOXES: {
          if ("layout/dialog_confirm_accept_boxes_0".equals(tag)) {
            return newBinding("DialogConfirmAcceptBoxesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_accept_boxes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMBACKBOXES: {
          if ("layout/dialog_confirm_back_boxes_0".equals(tag)) {
            return newBinding("DialogConfirmBackBoxesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_back_boxes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMCALRETECDELETE: {
          if ("layout/dialog_confirm_calretec_delete_0".equals(tag)) {
            return newBinding("DialogConfirmCalretecDeleteBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_calretec_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMDELETEBOXES: {
          if ("layout/dialog_confirm_delete_boxes_0".equals(tag)) {
            return newBinding("DialogConfirmDeleteBoxesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_delete_boxes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMNOMCHANGEGROUP: {
          if ("layout/dialog_confirm_nom_change_group_0".equals(tag)) {
            return newBinding("DialogConfirmNomChangeGroupBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_nom_change_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMREFUND: {
          if ("layout/dialog_confirm_refund_0".equals(tag)) {
            return newBinding("DialogConfirmRefundBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETENOMENCLATURE: {
          if ("layout/dialog_delete_nomenclature_0".equals(tag)) {
            return newBinding("DialogDeleteNomenclatureBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_nomenclature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEPURCHASEORDER: {
          if ("layout/dialog_delete_purchase_order_0".equals(tag)) {
            return newBinding("DialogDeletePurchaseOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_purchase_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEUSER: {
          if ("layout/dialog_delete_user_0".equals(tag)) {
            return newBinding("DialogDeleteUserBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELIVERYRETURN: {
          if ("layout/dialog_delivery_return_0".equals(tag)) {
            return newBinding("DialogDeliveryReturnBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delivery_return is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISPLACEMENTCOMMENT: {
          if ("layout/dialog_displacement_comment_0".equals(tag)) {
            return newBinding("DialogDisplacementCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_displacement_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISPLACEMENTDOCUMENTCREATION: {
          if ("layout/dialog_displacement_document_creation_0".equals(tag)) {
            return newBinding("DialogDisplacementDocumentCreationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_displacement_document_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMAILEDIT: {
          if ("layout/dialog_email_edit_0".equals(tag)) {
            return newBinding("DialogEmailEditBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_email_edit is invalid. Received: " + tag);
        }
        // Index 26. Class names are the layout name in camel case followed by BindingImpl:
        // dialog_exit gives DialogExitBindingImpl.
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return newBinding("DialogExitBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINDROUTESHEET: {
          if ("layout/dialog_find_route_sheet_0".equals(tag)) {
            return newBinding("DialogFindRouteSheetBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_find_route_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFISCALIZERECEIPT: {
          if ("layout/dialog_fiscalize_receipt_0".equals(tag)) {
            return newBinding("DialogFiscalizeReceiptBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fiscalize_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINDICATORINFO: {
          if ("layout/dialog_indicator_info_0".equals(tag)) {
            return newBinding("DialogIndicatorInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_indicator_info is invalid. Received: " + tag);
        }
        // Every underscore-separated word is capitalized, short ones included.
        // dialog_interdiction_of_alc_com gives DialogInterdictionOfAlcComBindingImpl.
        case  LAYOUT_DIALOGINTERDICTIONOFALCCOM: {
          if ("layout/dialog_interdiction_of_alc_com_0".equals(tag)) {
            return newBinding("DialogInterdictionOfAlcComBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interdiction_of_alc_com is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVENTORYCOMMENT: {
          if ("layout/dialog_inventory_comment_0".equals(tag)) {
            return newBinding("DialogInventoryCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inventory_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVENTORYCREATION: {
          if ("layout/dialog_inventory_creation_0".equals(tag)) {
            return newBinding("DialogInventoryCreationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inventory_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLATEDELIVERY: {
          if ("layout/dialog_late_delivery_0".equals(tag)) {
            return newBinding("DialogLateDeliveryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_late_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOYALTYSAVE: {
          if ("layout/dialog_loyalty_save_0".equals(tag)) {
            return newBinding("DialogLoyaltySaveBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOYALTYUPDATE: {
          if ("layout/dialog_loyalty_update_0".equals(tag)) {
            return newBinding("DialogLoyaltyUpdateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loyalty_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMARKACTION: {
          if ("layout/dialog_mark_action_0".equals(tag)) {
            return newBinding("DialogMarkActionBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mark_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMIGRATE: {
          if ("layout/dialog_migrate_0".equals(tag)) {
            return newBinding("DialogMigrateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_migrate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINECANCELLATION: {
          if ("layout/dialog_offline_cancellation_0".equals(tag)) {
            return newBinding("DialogOfflineCancellationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINECANCELLEDORDERERROR: {
          if ("layout/dialog_offline_cancelled_order_error_0".equals(tag)) {
            return newBinding("DialogOfflineCancelledOrderErrorBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_cancelled_order_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINEREFUSE: {
          if ("layout/dialog_offline_refuse_0".equals(tag)) {
            return newBinding("DialogOfflineRefuseBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_refuse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOFFLINEREFUSEDORDERERROR: {
          if ("layout/dialog_offline_refused_order_error_0".equals(tag)) {
            return newBinding("DialogOfflineRefusedOrderErrorBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_offline_refused_order_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERCANCEL: {
          if ("layout/dialog_online_order_cancel_0".equals(tag)) {
            return newBinding("DialogOnlineOrderCancelBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERCANCELDELIVERY: {
          if ("layout/dialog_online_order_cancel_delivery_0".equals(tag)) {
            return newBinding("DialogOnlineOrderCancelDeliveryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_cancel_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERCANCELSUBSTATUS: {
          if ("layout/dialog_online_order_cancel_substatus_0".equals(tag)) {
            return newBinding("DialogOnlineOrderCancelSubstatusBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_cancel_substatus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERCONFIRM: {
          if ("layout/dialog_online_order_confirm_0".equals(tag)) {
            return newBinding("DialogOnlineOrderConfirmBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERDROPLOYALTY: {
          if ("layout/dialog_online_order_drop_loyalty_0".equals(tag)) {
            return newBinding("DialogOnlineOrderDropLoyaltyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_drop_loyalty is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERGIVE: {
          if ("layout/dialog_online_order_give_0".equals(tag)) {
            return newBinding("DialogOnlineOrderGiveBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_give is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERRESTORE: {
          if ("layout/dialog_online_order_restore_0".equals(tag)) {
            return newBinding("DialogOnlineOrderRestoreBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERTAKE: {
          if ("layout/dialog_online_order_take_0".equals(tag)) {
            return newBinding("DialogOnlineOrderTakeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_take is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERTAKETOWORK: {
          if ("layout/dialog_online_order_take_to_work_0".equals(tag)) {
            return newBinding("DialogOnlineOrderTakeToWorkBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_take_to_work is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLINEORDERUNTAKE: {
          if ("layout/dialog_online_order_untake_0".equals(tag)) {
            return newBinding("DialogOnlineOrderUntakeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_online_order_untake is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENSHIFT: {
          if ("layout/dialog_open_shift_0".equals(tag)) {
            return newBinding("DialogOpenShiftBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_shift is invalid. Received: " + tag);
        }
        // Index 53. Its tag differs from dialog_open_shift's by the extra "ed_beer_keg". Because
        // matching is on the whole string, neither case accepts the other's tag.
        case  LAYOUT_DIALOGOPENEDBEERKEG: {
          if ("layout/dialog_opened_beer_keg_0".equals(tag)) {
            return newBinding("DialogOpenedBeerKegBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_opened_beer_keg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTVERIFICATIONNOTIFICATION: {
          if ("layout/dialog_payment_verification_notification_0".equals(tag)) {
            return newBinding("DialogPaymentVerificationNotificationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_verification_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHONEEDIT: {
          if ("layout/dialog_phone_edit_0".equals(tag)) {
            return newBinding("DialogPhoneEditBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_edit is invalid. Received: " + tag);
        }
        // dialog_print_by_fd gives DialogPrintByFdBindingImpl. A two-letter segment becomes Fd,
        // capitalized but not upper-cased.
        case  LAYOUT_DIALOGPRINTBYFD: {
          if ("layout/dialog_print_by_fd_0".equals(tag)) {
            return newBinding("DialogPrintByFdBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_by_fd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTCOPY: {
          if ("layout/dialog_print_copy_0".equals(tag)) {
            return newBinding("DialogPrintCopyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTLINK: {
          if ("layout/dialog_print_link_0".equals(tag)) {
            return newBinding("DialogPrintLinkBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTPRICE: {
          if ("layout/dialog_print_price_0".equals(tag)) {
            return newBinding("DialogPrintPriceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_price is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTRECEIPT: {
          if ("layout/dialog_print_receipt_0".equals(tag)) {
            return newBinding("DialogPrintReceiptBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRINTSLIPCOPY: {
          if ("layout/dialog_print_slip_copy_0".equals(tag)) {
            return newBinding("DialogPrintSlipCopyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_print_slip_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEINVOICECOMMENT: {
          if ("layout/dialog_purchase_invoice_comment_0".equals(tag)) {
            return newBinding("DialogPurchaseInvoiceCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_invoice_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEINVOICECREATION: {
          if ("layout/dialog_purchase_invoice_creation_0".equals(tag)) {
            return newBinding("DialogPurchaseInvoiceCreationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_invoice_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEINVOICESFILTER: {
          if ("layout/dialog_purchase_invoices_filter_0".equals(tag)) {
            return newBinding("DialogPurchaseInvoicesFilterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_invoices_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEORDERCOMMENT: {
          if ("layout/dialog_purchase_order_comment_0".equals(tag)) {
            return newBinding("DialogPurchaseOrderCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_order_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREASONDELETE: {
          if ("layout/dialog_reason_delete_0".equals(tag)) {
            return newBinding("DialogReasonDeleteBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reason_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECEIPTCOMMENT: {
          if ("layout/dialog_receipt_comment_0".equals(tag)) {
            return newBinding("DialogReceiptCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receipt_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFUND: {
          if ("layout/dialog_refund_0".equals(tag)) {
            return newBinding("DialogRefundBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMAINDERWARNING: {
          if ("layout/dialog_remainder_warning_0".equals(tag)) {
            return newBinding("DialogRemainderWarningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remainder_warning is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEALLMARKCODES: {
          if ("layout/dialog_remove_all_mark_codes_0".equals(tag)) {
            return newBinding("DialogRemoveAllMarkCodesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_all_mark_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEEMPLOYEE: {
          if ("layout/dialog_remove_employee_0".equals(tag)) {
            return newBinding("DialogRemoveEmployeeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRESTOREREFUSEDORDER: {
          if ("layout/dialog_restore_refused_order_0".equals(tag)) {
            return newBinding("DialogRestoreRefusedOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_restore_refused_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROUTESHEETASSIGN: {
          if ("layout/dialog_route_sheet_assign_0".equals(tag)) {
            return newBinding("DialogRouteSheetAssignBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_route_sheet_assign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGROUTESHEETDELETE: {
          if ("layout/dialog_route_sheet_delete_0".equals(tag)) {
            return newBinding("DialogRouteSheetDeleteBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_route_sheet_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEADDITIONALSETTINGS: {
          if ("layout/dialog_save_additional_settings_0".equals(tag)) {
            return newBinding("DialogSaveAdditionalSettingsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_additional_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCHONSERVER: {
          if ("layout/dialog_search_on_server_0".equals(tag)) {
            return newBinding("DialogSearchOnServerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_on_server is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPLYDOCUMENTCOMMENT: {
          if ("layout/dialog_supply_document_comment_0".equals(tag)) {
            return newBinding("DialogSupplyDocumentCommentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_supply_document_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUPPLYDOCUMENTCREATION: {
          if ("layout/dialog_supply_document_creation_0".equals(tag)) {
            return newBinding("DialogSupplyDocumentCreationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_supply_document_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNC: {
          if ("layout/dialog_sync_0".equals(tag)) {
            return newBinding("DialogSyncBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCREFS: {
          if ("layout/dialog_sync_refs_0".equals(tag)) {
            return newBinding("DialogSyncRefsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sync_refs is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVALVOTRAORDERINFO: {
          if ("layout/dialog_valvotra_order_info_0".equals(tag)) {
            return newBinding("DialogValvotraOrderInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_valvotra_order_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVALVOTRAORDERREFUND: {
          if ("layout/dialog_valvotra_order_refund_0".equals(tag)) {
            return newBinding("DialogValvotraOrderRefundBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_valvotra_order_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVALVOTRAREPORT: {
          if ("layout/dialog_valvotra_report_0".equals(tag)) {
            return newBinding("DialogValvotraReportBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_valvotra_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return newBinding("FragmentAboutBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBOX: {
          if ("layout/fragment_add_box_0".equals(tag)) {
            return newBinding("FragmentAddBoxBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_box is invalid. Received: " + tag);
        }
        // Index 86 has two variants. A root from the default file carries "layout/..." and gets
        // FragmentAddCustomerInfoBindingImpl. A root from the layout-sw500dp file carries
        // "layout-sw500dp/..." and gets the Sw500dp class. The two are separate classes built from
        // separate files.
        case  LAYOUT_FRAGMENTADDCUSTOMERINFO: {
          if ("layout/fragment_add_customer_info_0".equals(tag)) {
            return newBinding("FragmentAddCustomerInfoBindingImpl", component, view);
          }
          // The qualifier "sw500dp" becomes "Sw500dp", placed between "Binding" and "Impl" in the
          // class name.
          if ("layout-sw500dp/fragment_add_customer_info_0".equals(tag)) {
            return newBinding("FragmentAddCustomerInfoBindingSw500dpImpl", component, view);
          }
          // A tag with any other qualifier, for example
          // "layout-sw720dp/fragment_add_customer_info_0", is not in this list and throws, even
          // though the layout name matches.
          throw new IllegalArgumentException("The tag for fragment_add_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDEMPLOYEE: {
          if ("layout/fragment_add_employee_0".equals(tag)) {
            return newBinding("FragmentAddEmployeeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLEGALCUSTOMERINFO: {
          if ("layout/fragment_add_legal_customer_info_0".equals(tag)) {
            return newBinding("FragmentAddLegalCustomerInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_legal_customer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDLOYALTYCLIENT: {
          if ("layout/fragment_add_loyalty_client_0".equals(tag)) {
            return newBinding("FragmentAddLoyaltyClientBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_loyalty_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPALLET: {
          if ("layout/fragment_add_pallet_0".equals(tag)) {
            return newBinding("FragmentAddPalletBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_pallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDPRIVATECUSTOMERINFO: {
          if ("layout/fragment_add_private_customer_info_0".equals(tag)) {
            return newBinding("FragmentAddPrivateCustomerInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_private_customer_info is invalid. Received: " + tag);
        }
        // Index 92 has three variants. The tag decides among the default, Sw720dp and Sw720dpLand
        // binding classes, all for R.layout.fragment_additional_settings.
        case  LAYOUT_FRAGMENTADDITIONALSETTINGS: {
          if ("layout/fragment_additional_settings_0".equals(tag)) {
            return newBinding("FragmentAdditionalSettingsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_additional_settings_0".equals(tag)) {
            return newBinding("FragmentAdditionalSettingsBindingSw720dpImpl", component, view);
          }
          // A two-part qualifier is joined into one word: "sw720dp-land" becomes "Sw720dpLand".
          if ("layout-sw720dp-land/fragment_additional_settings_0".equals(tag)) {
            return newBinding("FragmentAdditionalSettingsBindingSw720dpLandImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_additional_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALCOHOLMARK: {
          if ("layout/fragment_alcohol_mark_0".equals(tag)) {
            return newBinding("FragmentAlcoholMarkBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alcohol_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALOGUE: {
          if ("layout/fragment_analogue_0".equals(tag)) {
            return newBinding("FragmentAnalogueBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analogue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEERKEGOPENING: {
          if ("layout/fragment_beer_keg_opening_0".equals(tag)) {
            return newBinding("FragmentBeerKegOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beer_keg_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEEROPENING: {
          if ("layout/fragment_beer_opening_0".equals(tag)) {
            return newBinding("FragmentBeerOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beer_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHSCANNER: {
          if ("layout/fragment_bluetooth_scanner_0".equals(tag)) {
            return newBinding("FragmentBluetoothScannerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHSCANNERSTEP: {
          if ("layout/fragment_bluetooth_scanner_step_0".equals(tag)) {
            return newBinding("FragmentBluetoothScannerStepBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHSCANNERVIEWPAGER: {
          if ("layout/fragment_bluetooth_scanner_view_pager_0".equals(tag)) {
            return newBinding("FragmentBluetoothScannerViewPagerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_scanner_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXES: {
          if ("layout/fragment_boxes_0".equals(tag)) {
            return newBinding("FragmentBoxesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boxes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOXESSCAN: {
          if ("layout/fragment_boxes_scan_0".equals(tag)) {
            return newBinding("FragmentBoxesScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boxes_scan is invalid. Received: " + tag);
        }
        // Index 102 has three variants: the default, sw600dp and sw720dp. fragment_calretec is one
        // of the few layouts with an sw600dp file.
        case  LAYOUT_FRAGMENTCALRETEC: {
          if ("layout/fragment_calretec_0".equals(tag)) {
            return newBinding("FragmentCalretecBindingImpl", component, view);
          }
          // The sw600dp variant gives FragmentCalretecBindingSw600dpImpl. Each variant file has
          // its own binding class, even when the views are the same.
          if ("layout-sw600dp/fragment_calretec_0".equals(tag)) {
            return newBinding("FragmentCalretecBindingSw600dpImpl", component, view);
          }
          if ("layout-sw720dp/fragment_calretec_0".equals(tag)) {
            return newBinding("FragmentCalretecBindingSw720dpImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calretec is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALRETECCHANGEGROUP: {
          if ("layout/fragment_calretec_change_group_0".equals(tag)) {
            return newBinding("FragmentCalretecChangeGroupBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calretec_change_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALRETECSCAN: {
          if ("layout/fragment_calretec_scan_0".equals(tag)) {
            return newBinding("FragmentCalretecScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calretec_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDPAYMENT: {
          if ("layout/fragment_card_payment_0".equals(tag)) {
            return newBinding("FragmentCardPaymentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMSCANNER: {
          if ("layout/fragment_com_scanner_0".equals(tag)) {
            return newBinding("FragmentComScannerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_com_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMREGISTRATION: {
          if ("layout/fragment_confirm_registration_0".equals(tag)) {
            return newBinding("FragmentConfirmRegistrationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMSMSCODE: {
          if ("layout/fragment_confirm_sms_code_0".equals(tag)) {
            return newBinding("FragmentConfirmSmsCodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORRECTION: {
          if ("layout/fragment_correction_0".equals(tag)) {
            return newBinding("FragmentCorrectionBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEORGANIZATION: {
          if ("layout/fragment_create_organization_0".equals(tag)) {
            return newBinding("FragmentCreateOrganizationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATETRADEOBJECT: {
          if ("layout/fragment_create_trade_object_0".equals(tag)) {
            return newBinding("FragmentCreateTradeObjectBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_trade_object is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAMATRIX: {
          if ("layout/fragment_datamatrix_0".equals(tag)) {
            return newBinding("FragmentDatamatrixBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_datamatrix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLACEMENTDOCUMENT: {
          if ("layout/fragment_displacement_document_0".equals(tag)) {
            return newBinding("FragmentDisplacementDocumentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_displacement_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLACEMENTDOCUMENTS: {
          if ("layout/fragment_displacement_documents_0".equals(tag)) {
            return newBinding("FragmentDisplacementDocumentsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_displacement_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPLAY: {
          if ("layout/fragment_display_0".equals(tag)) {
            return newBinding("FragmentDisplayBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTS: {
          if ("layout/fragment_documents_0".equals(tag)) {
            return newBinding("FragmentDocumentsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITLOYALTYCLIENT: {
          if ("layout/fragment_edit_loyalty_client_0".equals(tag)) {
            return newBinding("FragmentEditLoyaltyClientBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_loyalty_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMARKCODESSCAN: {
          if ("layout/fragment_edit_mark_codes_scan_0".equals(tag)) {
            return newBinding("FragmentEditMarkCodesScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_mark_codes_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDO: {
          if ("layout/fragment_edo_0".equals(tag)) {
            return newBinding("FragmentEdoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDODASHBOARD: {
          if ("layout/fragment_edo_dashboard_0".equals(tag)) {
            return newBinding("FragmentEdoDashboardBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDOPURCHASEORDERS: {
          if ("layout/fragment_edo_purchase_orders_0".equals(tag)) {
            return newBinding("FragmentEdoPurchaseOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo_purchase_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDOREMAINDERS: {
          if ("layout/fragment_edo_remainders_0".equals(tag)) {
            return newBinding("FragmentEdoRemaindersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo_remainders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDOSALES: {
          if ("layout/fragment_edo_sales_0".equals(tag)) {
            return newBinding("FragmentEdoSalesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDOWEBVIEW: {
          if ("layout/fragment_edo_web_view_0".equals(tag)) {
            return newBinding("FragmentEdoWebViewBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edo_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPLOYEES: {
          if ("layout/fragment_employees_0".equals(tag)) {
            return newBinding("FragmentEmployeesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATURES: {
          if ("layout/fragment_features_0".equals(tag)) {
            return newBinding("FragmentFeaturesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINISHEDORDERS: {
          if ("layout/fragment_finished_orders_0".equals(tag)) {
            return newBinding("FragmentFinishedOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finished_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFISCALIZATION: {
          if ("layout/fragment_fiscalization_0".equals(tag)) {
            return newBinding("FragmentFiscalizationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fiscalization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODINFO: {
          if ("layout/fragment_good_info_0".equals(tag)) {
            return newBinding("FragmentGoodInfoBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_good_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSSEARCH: {
          if ("layout/fragment_goods_search_0".equals(tag)) {
            return newBinding("FragmentGoodsSearchBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTODUCTIONPAYMENT: {
          if ("layout/fragment_intoduction_payment_0".equals(tag)) {
            return newBinding("FragmentIntoductionPaymentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intoduction_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORIES: {
          if ("layout/fragment_inventories_0".equals(tag)) {
            return newBinding("FragmentInventoriesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVENTORY: {
          if ("layout/fragment_inventory_0".equals(tag)) {
            return newBinding("FragmentInventoryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKKMS: {
          if ("layout/fragment_kkms_0".equals(tag)) {
            return newBinding("FragmentKkmsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kkms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKKMSADD: {
          if ("layout/fragment_kkms_add_0".equals(tag)) {
            return newBinding("FragmentKkmsAddBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kkms_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTBEERKEGOPENING: {
          if ("layout/fragment_list_beer_keg_opening_0".equals(tag)) {
            return newBinding("FragmentListBeerKegOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_beer_keg_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTBEEROPENING: {
          if ("layout/fragment_list_beer_opening_0".equals(tag)) {
            return newBinding("FragmentListBeerOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_beer_opening is invalid. Received: " + tag);
        }
        // Index 138 has four variants, the most in this switch. Up to four comparisons run before
        // the throw.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return newBinding("FragmentLoginBindingImpl", component, view);
          }
          // The sw350dp qualifier appears only for fragment_login. It gives
          // FragmentLoginBindingSw350dpImpl.
          if ("layout-sw350dp/fragment_login_0".equals(tag)) {
            return newBinding("FragmentLoginBindingSw350dpImpl", component, view);
          }
          if ("layout-sw720dp/fragment_login_0".equals(tag)) {
            return newBinding("FragmentLoginBindingSw720dpImpl", component, view);
          }
          // sw720dp-land gives FragmentLoginBindingSw720dpLandImpl. Here one R.layout id leads to
          // four distinct binding classes, chosen only by the tag.
          if ("layout-sw720dp-land/fragment_login_0".equals(tag)) {
            return newBinding("FragmentLoginBindingSw720dpLandImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Index 139 has two variants, the default and sw720dp. The tag decides which of two
        // binding classes is built.
        case  LAYOUT_FRAGMENTLOYALTYCLIENTS: {
          if ("layout/fragment_loyalty_clients_0".equals(tag)) {
            return newBinding("FragmentLoyaltyClientsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_loyalty_clients_0".equals(tag)) {
            return newBinding("FragmentLoyaltyClientsBindingSw720dpImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_clients is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYONLINEORDER: {
          if ("layout/fragment_loyalty_online_order_0".equals(tag)) {
            return newBinding("FragmentLoyaltyOnlineOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_online_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOYALTYSCAN: {
          if ("layout/fragment_loyalty_scan_0".equals(tag)) {
            return newBinding("FragmentLoyaltyScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEMENT: {
          if ("layout/fragment_management_0".equals(tag)) {
            return newBinding("FragmentManagementBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKCODESSCAN: {
          if ("layout/fragment_mark_codes_scan_0".equals(tag)) {
            return newBinding("FragmentMarkCodesScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_codes_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKCODESSCANDELETE: {
          if ("layout/fragment_mark_codes_scan_delete_0".equals(tag)) {
            return newBinding("FragmentMarkCodesScanDeleteBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_codes_scan_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFIERS: {
          if ("layout/fragment_modifiers_0".equals(tag)) {
            return newBinding("FragmentModifiersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modifiers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISCANBARCODE: {
          if ("layout/fragment_multi_scan_barcode_0".equals(tag)) {
            return newBinding("FragmentMultiScanBarcodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPASSWORD: {
          if ("layout/fragment_new_password_0".equals(tag)) {
            return newBinding("FragmentNewPasswordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUPD: {
          if ("layout/fragment_new_upd_0".equals(tag)) {
            return newBinding("FragmentNewUpdBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_upd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUPDS: {
          if ("layout/fragment_new_upds_0".equals(tag)) {
            return newBinding("FragmentNewUpdsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_upds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMENCLATURECALCULATE: {
          if ("layout/fragment_nomenclature_calculate_0".equals(tag)) {
            return newBinding("FragmentNomenclatureCalculateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nomenclature_calculate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMENCLATURECREATE: {
          if ("layout/fragment_nomenclature_create_0".equals(tag)) {
            return newBinding("FragmentNomenclatureCreateBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nomenclature_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMENCLATUREPICTURE: {
          if ("layout/fragment_nomenclature_picture_0".equals(tag)) {
            return newBinding("FragmentNomenclaturePictureBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nomenclature_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOMENCLATUREWEIGHT: {
          if ("layout/fragment_nomenclature_weight_0".equals(tag)) {
            return newBinding("FragmentNomenclatureWeightBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nomenclature_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONWEBVIEW: {
          if ("layout/fragment_notification_web_view_0".equals(tag)) {
            return newBinding("FragmentNotificationWebViewBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSLIST: {
          if ("layout/fragment_notifications_list_0".equals(tag)) {
            return newBinding("FragmentNotificationsListBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOISMCHECK: {
          if ("layout/fragment_oism_check_0".equals(tag)) {
            return newBinding("FragmentOismCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oism_check is invalid. Received: " + tag);
        }
        // Index 322, the constant defined last. The case stays in name order among its neighbours,
        // which makes no difference to a switch.
        case  LAYOUT_FRAGMENTONLINEORDER: {
          if ("layout/fragment_online_order_0".equals(tag)) {
            return newBinding("FragmentOnlineOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEORDERS: {
          if ("layout/fragment_online_orders_0".equals(tag)) {
            return newBinding("FragmentOnlineOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEORDERSRETAIL: {
          if ("layout/fragment_online_orders_retail_0".equals(tag)) {
            return newBinding("FragmentOnlineOrdersRetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_orders_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEORDERSRETAILFILTER: {
          if ("layout/fragment_online_orders_retail_filter_0".equals(tag)) {
            return newBinding("FragmentOnlineOrdersRetailFilterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_orders_retail_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENEDBEERKEG: {
          if ("layout/fragment_opened_beer_keg_0".equals(tag)) {
            return newBinding("FragmentOpenedBeerKegBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opened_beer_keg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERSMAP: {
          if ("layout/fragment_orders_map_0".equals(tag)) {
            return newBinding("FragmentOrdersMapBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORGANIZATIONMANAGEMENT: {
          if ("layout/fragment_organization_management_0".equals(tag)) {
            return newBinding("FragmentOrganizationManagementBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORGANIZATIONPROMOTIONS: {
          if ("layout/fragment_organization_promotions_0".equals(tag)) {
            return newBinding("FragmentOrganizationPromotionsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_promotions is invalid. Received: " + tag);
        }
        // Index 164 has three variants: the default, sw720dp and sw720dp-port.
        case  LAYOUT_FRAGMENTORGANIZATIONS: {
          if ("layout/fragment_organizations_0".equals(tag)) {
            return newBinding("FragmentOrganizationsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_organizations_0".equals(tag)) {
            return newBinding("FragmentOrganizationsBindingSw720dpImpl", component, view);
          }
          // The -port qualifier is joined like -land: "sw720dp-port" becomes "Sw720dpPort".
          if ("layout-sw720dp-port/fragment_organizations_0".equals(tag)) {
            return newBinding("FragmentOrganizationsBindingSw720dpPortImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organizations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTAMOUNTS: {
          if ("layout/fragment_payment_amounts_0".equals(tag)) {
            return newBinding("FragmentPaymentAmountsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_amounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTRETAIL: {
          if ("layout/fragment_payment_retail_0".equals(tag)) {
            return newBinding("FragmentPaymentRetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTRETAILCASH: {
          if ("layout/fragment_payment_retail_cash_0".equals(tag)) {
            return newBinding("FragmentPaymentRetailCashBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_retail_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTRETAILMIXED: {
          if ("layout/fragment_payment_retail_mixed_0".equals(tag)) {
            return newBinding("FragmentPaymentRetailMixedBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_retail_mixed is invalid. Received: " + tag);
        }
        // fragment_payment_retail_v2 gives FragmentPaymentRetailV2BindingImpl. The segment "v2" is
        // capitalized to V2, and the digit stays as it is.
        case  LAYOUT_FRAGMENTPAYMENTRETAILV2: {
          if ("layout/fragment_payment_retail_v2_0".equals(tag)) {
            return newBinding("FragmentPaymentRetailV2BindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_retail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERIODREPORT: {
          if ("layout/fragment_period_report_0".equals(tag)) {
            return newBinding("FragmentPeriodReportBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_period_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPIN: {
          if ("layout/fragment_pin_0".equals(tag)) {
            return newBinding("FragmentPinBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERS: {
          if ("layout/fragment_printers_0".equals(tag)) {
            return newBinding("FragmentPrintersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRINTERSADD: {
          if ("layout/fragment_printers_add_0".equals(tag)) {
            return newBinding("FragmentPrintersAddBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_printers_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEUSER: {
          if ("layout/fragment_profile_user_0".equals(tag)) {
            return newBinding("FragmentProfileUserBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONPICTURE: {
          if ("layout/fragment_promotion_picture_0".equals(tag)) {
            return newBinding("FragmentPromotionPictureBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEINVOICE: {
          if ("layout/fragment_purchase_invoice_0".equals(tag)) {
            return newBinding("FragmentPurchaseInvoiceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEINVOICES: {
          if ("layout/fragment_purchase_invoices_0".equals(tag)) {
            return newBinding("FragmentPurchaseInvoicesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEORDER: {
          if ("layout/fragment_purchase_order_0".equals(tag)) {
            return newBinding("FragmentPurchaseOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEORDERS: {
          if ("layout/fragment_purchase_orders_0".equals(tag)) {
            return newBinding("FragmentPurchaseOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_orders is invalid. Received: " + tag);
        }
        // Index 180 has two variants, the default and sw500dp.
        case  LAYOUT_FRAGMENTRECEIPTDISCOUNT: {
          if ("layout/fragment_receipt_discount_0".equals(tag)) {
            return newBinding("FragmentReceiptDiscountBindingImpl", component, view);
          }
          if ("layout-sw500dp/fragment_receipt_discount_0".equals(tag)) {
            return newBinding("FragmentReceiptDiscountBindingSw500dpImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTITEM: {
          if ("layout/fragment_receipt_item_0".equals(tag)) {
            return newBinding("FragmentReceiptItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_item is invalid. Received: " + tag);
        }
        // Index 182 has two variants, the default and sw500dp-land.
        case  LAYOUT_FRAGMENTRECEIPTITEMEDITRETAIL: {
          if ("layout/fragment_receipt_item_edit_retail_0".equals(tag)) {
            return newBinding("FragmentReceiptItemEditRetailBindingImpl", component, view);
          }
          // "sw500dp-land" gives Sw500dpLand in the class name, joined the same way as the
          // sw720dp-land variants.
          if ("layout-sw500dp-land/fragment_receipt_item_edit_retail_0".equals(tag)) {
            return newBinding("FragmentReceiptItemEditRetailBindingSw500dpLandImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_item_edit_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTMULTISCANBARCODE: {
          if ("layout/fragment_receipt_multi_scan_barcode_0".equals(tag)) {
            return newBinding("FragmentReceiptMultiScanBarcodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_multi_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSEND: {
          if ("layout/fragment_receipt_send_0".equals(tag)) {
            return newBinding("FragmentReceiptSendBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_send is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSENDREPORT: {
          if ("layout/fragment_receipt_send_report_0".equals(tag)) {
            return newBinding("FragmentReceiptSendReportBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipt_send_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTS: {
          if ("layout/fragment_receipts_0".equals(tag)) {
            return newBinding("FragmentReceiptsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSFILTER: {
          if ("layout/fragment_receipts_filter_0".equals(tag)) {
            return newBinding("FragmentReceiptsFilterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipts_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECEIPTSRETAIL: {
          if ("layout/fragment_receipts_retail_0".equals(tag)) {
            return newBinding("FragmentReceiptsRetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_receipts_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEENTER: {
          if ("layout/fragment_recipe_enter_0".equals(tag)) {
            return newBinding("FragmentRecipeEnterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_enter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return newBinding("FragmentRegistrationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELATEDGOODS: {
          if ("layout/fragment_related_goods_0".equals(tag)) {
            return newBinding("FragmentRelatedGoodsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_related_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEMARKCODES: {
          if ("layout/fragment_remove_mark_codes_0".equals(tag)) {
            return newBinding("FragmentRemoveMarkCodesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_mark_codes is invalid. Received: " + tag);
        }
        // Index 193 has three variants: the default, sw720dp and sw720dp-land.
        case  LAYOUT_FRAGMENTREPORTS: {
          if ("layout/fragment_reports_0".equals(tag)) {
            return newBinding("FragmentReportsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_reports_0".equals(tag)) {
            return newBinding("FragmentReportsBindingSw720dpImpl", component, view);
          }
          if ("layout-sw720dp-land/fragment_reports_0".equals(tag)) {
            return newBinding("FragmentReportsBindingSw720dpLandImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return newBinding("FragmentResetPasswordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETAILOISMCHECK: {
          if ("layout/fragment_retail_oism_check_0".equals(tag)) {
            return newBinding("FragmentRetailOismCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retail_oism_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESHEET: {
          if ("layout/fragment_route_sheet_0".equals(tag)) {
            return newBinding("FragmentRouteSheetBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESHEETS: {
          if ("layout/fragment_route_sheets_0".equals(tag)) {
            return newBinding("FragmentRouteSheetsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_sheets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALES: {
          if ("layout/fragment_sales_0".equals(tag)) {
            return newBinding("FragmentSalesBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALESGROUPFILTERFRAGMENT: {
          if ("layout/fragment_sales_group_filter_fragment_0".equals(tag)) {
            return newBinding("FragmentSalesGroupFilterFragmentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sales_group_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANADDDEVICE: {
          if ("layout/fragment_scan_add_device_0".equals(tag)) {
            return newBinding("FragmentScanAddDeviceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBARCODE: {
          if ("layout/fragment_scan_barcode_0".equals(tag)) {
            return newBinding("FragmentScanBarcodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANROUTESHEET: {
          if ("layout/fragment_scan_route_sheet_0".equals(tag)) {
            return newBinding("FragmentScanRouteSheetBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_route_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNERCONNECTION: {
          if ("layout/fragment_scanner_connection_0".equals(tag)) {
            return newBinding("FragmentScannerConnectionBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNERIMAGESTEP: {
          if ("layout/fragment_scanner_image_step_0".equals(tag)) {
            return newBinding("FragmentScannerImageStepBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanner_image_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHORDERS: {
          if ("layout/fragment_search_orders_0".equals(tag)) {
            return newBinding("FragmentSearchOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_orders is invalid. Received: " + tag);
        }
        // Index 206 has three variants: the default, sw720dp and sw720dp-port.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return newBinding("FragmentSettingsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_settings_0".equals(tag)) {
            return newBinding("FragmentSettingsBindingSw720dpImpl", component, view);
          }
          if ("layout-sw720dp-port/fragment_settings_0".equals(tag)) {
            return newBinding("FragmentSettingsBindingSw720dpPortImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return newBinding("FragmentStatisticsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        // The layout name itself ends in "_fragment", so the class name has Fragment at both ends:
        // FragmentStrongAlcoholOpeningFragmentBindingImpl.
        case  LAYOUT_FRAGMENTSTRONGALCOHOLOPENINGFRAGMENT: {
          if ("layout/fragment_strong_alcohol_opening_fragment_0".equals(tag)) {
            return newBinding("FragmentStrongAlcoholOpeningFragmentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_strong_alcohol_opening_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLYBOX: {
          if ("layout/fragment_supply_box_0".equals(tag)) {
            return newBinding("FragmentSupplyBoxBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLYDOCUMENT: {
          if ("layout/fragment_supply_document_0".equals(tag)) {
            return newBinding("FragmentSupplyDocumentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPLYDOCUMENTS: {
          if ("layout/fragment_supply_documents_0".equals(tag)) {
            return newBinding("FragmentSupplyDocumentsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_supply_documents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAREOPENING: {
          if ("layout/fragment_tare_opening_0".equals(tag)) {
            return newBinding("FragmentTareOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tare_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALS: {
          if ("layout/fragment_terminals_0".equals(tag)) {
            return newBinding("FragmentTerminalsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINALSADD: {
          if ("layout/fragment_terminals_add_0".equals(tag)) {
            return newBinding("FragmentTerminalsAddBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminals_add is invalid. Received: " + tag);
        }
        // Index 215 has three variants: the default, sw720dp and sw720dp-port.
        case  LAYOUT_FRAGMENTTRADEOBJECTS: {
          if ("layout/fragment_trade_objects_0".equals(tag)) {
            return newBinding("FragmentTradeObjectsBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_trade_objects_0".equals(tag)) {
            return newBinding("FragmentTradeObjectsBindingSw720dpImpl", component, view);
          }
          if ("layout-sw720dp-port/fragment_trade_objects_0".equals(tag)) {
            return newBinding("FragmentTradeObjectsBindingSw720dpPortImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_objects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADEOBJECTSMANAGEMENT: {
          if ("layout/fragment_trade_objects_management_0".equals(tag)) {
            return newBinding("FragmentTradeObjectsManagementBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trade_objects_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNASSIGNEDORDERS: {
          if ("layout/fragment_unassigned_orders_0".equals(tag)) {
            return newBinding("FragmentUnassignedOrdersBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unassigned_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return newBinding("FragmentUserProfileBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        // Index 219 has three variants: the default, sw720dp and sw720dp-land.
        case  LAYOUT_FRAGMENTUSERS: {
          if ("layout/fragment_users_0".equals(tag)) {
            return newBinding("FragmentUsersBindingImpl", component, view);
          }
          if ("layout-sw720dp/fragment_users_0".equals(tag)) {
            return newBinding("FragmentUsersBindingSw720dpImpl", component, view);
          }
          if ("layout-sw720dp-land/fragment_users_0".equals(tag)) {
            return newBinding("FragmentUsersBindingSw720dpLandImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUTM: {
          if ("layout/fragment_utm_0".equals(tag)) {
            return newBinding("FragmentUtmBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_utm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVALVOTRASCAN: {
          if ("layout/fragment_valvotra_scan_0".equals(tag)) {
            return newBinding("FragmentValvotraScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_valvotra_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKLACE: {
          if ("layout/fragment_worklace_0".equals(tag)) {
            return newBinding("FragmentWorklaceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_worklace is invalid. Received: " + tag);
        }
        // Index 223, the first include layout. It is matched by the tag on the include's own root,
        // not by the tag of the layout that includes it.
        case  LAYOUT_INCLUDEFIRSTPININPUT: {
          if ("layout/include_first_pin_input_0".equals(tag)) {
            return newBinding("IncludeFirstPinInputBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for include_first_pin_input is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESECONDPININPUT: {
          if ("layout/include_second_pin_input_0".equals(tag)) {
            return newBinding("IncludeSecondPinInputBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for include_second_pin_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCZCHECK: {
          if ("layout/item_cz_check_0".equals(tag)) {
            return newBinding("ItemCzCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_cz_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPLOYEE: {
          if ("layout/item_employee_0".equals(tag)) {
            return newBinding("ItemEmployeeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTADDBOXITEM: {
          if ("layout/item_layout_add_box_item_0".equals(tag)) {
            return newBinding("ItemLayoutAddBoxItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_add_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTADDITIONALSETTING: {
          if ("layout/item_layout_additional_setting_0".equals(tag)) {
            return newBinding("ItemLayoutAdditionalSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_additional_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTANALOGUE: {
          if ("layout/item_layout_analogue_0".equals(tag)) {
            return newBinding("ItemLayoutAnalogueBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_analogue is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTBEEROPENING: {
          if ("layout/item_layout_beer_opening_0".equals(tag)) {
            return newBinding("ItemLayoutBeerOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_beer_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTBOX: {
          if ("layout/item_layout_box_0".equals(tag)) {
            return newBinding("ItemLayoutBoxBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTBOXITEM: {
          if ("layout/item_layout_box_item_0".equals(tag)) {
            return newBinding("ItemLayoutBoxItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTBOXORDER: {
          if ("layout/item_layout_box_order_0".equals(tag)) {
            return newBinding("ItemLayoutBoxOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_box_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCLIENTLOYALTYCARD: {
          if ("layout/item_layout_client_loyalty_card_0".equals(tag)) {
            return newBinding("ItemLayoutClientLoyaltyCardBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_client_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTCOMPOSITEGOOD: {
          if ("layout/item_layout_composite_good_0".equals(tag)) {
            return newBinding("ItemLayoutCompositeGoodBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_composite_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTDISPLACEMENT: {
          if ("layout/item_layout_displacement_0".equals(tag)) {
            return newBinding("ItemLayoutDisplacementBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_displacement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTDISPLACEMENTITEM: {
          if ("layout/item_layout_displacement_item_0".equals(tag)) {
            return newBinding("ItemLayoutDisplacementItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_displacement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTEDITONLINEORDERITEM: {
          if ("layout/item_layout_edit_online_order_item_0".equals(tag)) {
            return newBinding("ItemLayoutEditOnlineOrderItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_edit_online_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTEDOPURCHASEORDERITEM: {
          if ("layout/item_layout_edo_purchase_order_item_0".equals(tag)) {
            return newBinding("ItemLayoutEdoPurchaseOrderItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_edo_purchase_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTFEATURE: {
          if ("layout/item_layout_feature_0".equals(tag)) {
            return newBinding("ItemLayoutFeatureBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTGOODITEM: {
          if ("layout/item_layout_good_item_0".equals(tag)) {
            return newBinding("ItemLayoutGoodItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_good_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINVENTORY: {
          if ("layout/item_layout_inventory_0".equals(tag)) {
            return newBinding("ItemLayoutInventoryBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_inventory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTINVENTORYITEM: {
          if ("layout/item_layout_inventory_item_0".equals(tag)) {
            return newBinding("ItemLayoutInventoryItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_inventory_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTKEGOPENING: {
          if ("layout/item_layout_keg_opening_0".equals(tag)) {
            return newBinding("ItemLayoutKegOpeningBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_keg_opening is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTKKM: {
          if ("layout/item_layout_kkm_0".equals(tag)) {
            return newBinding("ItemLayoutKkmBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_kkm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLOYALTYCLIENT: {
          if ("layout/item_layout_loyalty_client_0".equals(tag)) {
            return newBinding("ItemLayoutLoyaltyClientBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_loyalty_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLOYALTYITEM: {
          if ("layout/item_layout_loyalty_item_0".equals(tag)) {
            return newBinding("ItemLayoutLoyaltyItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_loyalty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMARKCODEITEM: {
          if ("layout/item_layout_mark_code_item_0".equals(tag)) {
            return newBinding("ItemLayoutMarkCodeItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_mark_code_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMARKCODESCANITEM: {
          if ("layout/item_layout_mark_code_scan_item_0".equals(tag)) {
            return newBinding("ItemLayoutMarkCodeScanItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_mark_code_scan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTMODIFIER: {
          if ("layout/item_layout_modifier_0".equals(tag)) {
            return newBinding("ItemLayoutModifierBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNEWUPD: {
          if ("layout/item_layout_new_upd_0".equals(tag)) {
            return newBinding("ItemLayoutNewUpdBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_new_upd is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNEWUPDITEMCHANGED: {
          if ("layout/item_layout_new_upd_item_changed_0".equals(tag)) {
            return newBinding("ItemLayoutNewUpdItemChangedBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_new_upd_item_changed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNEWUPDITEMSELECTED: {
          if ("layout/item_layout_new_upd_item_selected_0".equals(tag)) {
            return newBinding("ItemLayoutNewUpdItemSelectedBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_new_upd_item_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNEWUPDITEMUNSELECTED: {
          if ("layout/item_layout_new_upd_item_unselected_0".equals(tag)) {
            return newBinding("ItemLayoutNewUpdItemUnselectedBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_new_upd_item_unselected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOMENCLATUREDIALOGITEM: {
          if ("layout/item_layout_nomenclature_dialog_item_0".equals(tag)) {
            return newBinding("ItemLayoutNomenclatureDialogItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_nomenclature_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOMENCLATUREEXITITEM: {
          if ("layout/item_layout_nomenclature_exit_item_0".equals(tag)) {
            return newBinding("ItemLayoutNomenclatureExitItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_nomenclature_exit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOMENCLATUREGROUPITEM: {
          if ("layout/item_layout_nomenclature_group_item_0".equals(tag)) {
            return newBinding("ItemLayoutNomenclatureGroupItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_nomenclature_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOMENCLATUREITEM: {
          if ("layout/item_layout_nomenclature_item_0".equals(tag)) {
            return newBinding("ItemLayoutNomenclatureItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_nomenclature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTNOTIFICATION: {
          if ("layout/item_layout_notification_0".equals(tag)) {
            return newBinding("ItemLayoutNotificationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTONLINEORDER: {
          if ("layout/item_layout_online_order_0".equals(tag)) {
            return newBinding("ItemLayoutOnlineOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_online_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTONLINEORDERITEM: {
          if ("layout/item_layout_online_order_item_0".equals(tag)) {
            return newBinding("ItemLayoutOnlineOrderItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_online_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTONLINEORDERPAYMENTITEM: {
          if ("layout/item_layout_online_order_payment_item_0".equals(tag)) {
            return newBinding("ItemLayoutOnlineOrderPaymentItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_online_order_payment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTONLINEORDERRETAIL: {
          if ("layout/item_layout_online_order_retail_0".equals(tag)) {
            return newBinding("ItemLayoutOnlineOrderRetailBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_online_order_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTONLINEORDERWITHBARCODEITEM: {
          if ("layout/item_layout_online_order_with_barcode_item_0".equals(tag)) {
            return newBinding("ItemLayoutOnlineOrderWithBarcodeItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_online_order_with_barcode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTORDERBOX: {
          if ("layout/item_layout_order_box_0".equals(tag)) {
            return newBinding("ItemLayoutOrderBoxBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_order_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTORDERPAYMENTRETURNITEM: {
          if ("layout/item_layout_order_payment_return_item_0".equals(tag)) {
            return newBinding("ItemLayoutOrderPaymentReturnItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_order_payment_return_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTORGANIZATION: {
          if ("layout/item_layout_organization_0".equals(tag)) {
            return newBinding("ItemLayoutOrganizationBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_organization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMBOOLEAN: {
          if ("layout/item_layout_param_boolean_0".equals(tag)) {
            return newBinding("ItemLayoutParamBooleanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_boolean is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMBUTTON: {
          if ("layout/item_layout_param_button_0".equals(tag)) {
            return newBinding("ItemLayoutParamButtonBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMHEADER: {
          if ("layout/item_layout_param_header_0".equals(tag)) {
            return newBinding("ItemLayoutParamHeaderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMINTEGER: {
          if ("layout/item_layout_param_integer_0".equals(tag)) {
            return newBinding("ItemLayoutParamIntegerBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_integer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMMENU: {
          if ("layout/item_layout_param_menu_0".equals(tag)) {
            return newBinding("ItemLayoutParamMenuBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMPASSWORD: {
          if ("layout/item_layout_param_password_0".equals(tag)) {
            return newBinding("ItemLayoutParamPasswordBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMPASSWORDSCAN: {
          if ("layout/item_layout_param_password_scan_0".equals(tag)) {
            return newBinding("ItemLayoutParamPasswordScanBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_password_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPARAMSTRING: {
          if ("layout/item_layout_param_string_0".equals(tag)) {
            return newBinding("ItemLayoutParamStringBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_param_string is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPAYMENTMETHOD: {
          if ("layout/item_layout_payment_method_0".equals(tag)) {
            return newBinding("ItemLayoutPaymentMethodBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPRINTER: {
          if ("layout/item_layout_printer_0".equals(tag)) {
            return newBinding("ItemLayoutPrinterBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_printer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPROGRESSONLINEORDER: {
          if ("layout/item_layout_progress_online_order_0".equals(tag)) {
            return newBinding("ItemLayoutProgressOnlineOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_progress_online_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPURCHASEINVOICE: {
          if ("layout/item_layout_purchase_invoice_0".equals(tag)) {
            return newBinding("ItemLayoutPurchaseInvoiceBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_purchase_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEM: {
          if ("layout/item_layout_purchase_invoice_item_0".equals(tag)) {
            return newBinding("ItemLayoutPurchaseInvoiceItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_purchase_invoice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPURCHASEINVOICEITEMSELECTED: {
          if ("layout/item_layout_purchase_invoice_item_selected_0".equals(tag)) {
            return newBinding("ItemLayoutPurchaseInvoiceItemSelectedBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_purchase_invoice_item_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPURCHASEORDER: {
          if ("layout/item_layout_purchase_order_0".equals(tag)) {
            return newBinding("ItemLayoutPurchaseOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_purchase_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTPURCHASEORDERITEM: {
          if ("layout/item_layout_purchase_order_item_0".equals(tag)) {
            return newBinding("ItemLayoutPurchaseOrderItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_purchase_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTHISTORYITEM: {
          if ("layout/item_layout_receipt_history_item_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptHistoryItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTITEM: {
          if ("layout/item_layout_receipt_item_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTITEMITEM: {
          if ("layout/item_layout_receipt_item_item_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptItemItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTMODIFIER: {
          if ("layout/item_layout_receipt_modifier_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptModifierBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_modifier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTMODIFIEREDIT: {
          if ("layout/item_layout_receipt_modifier_edit_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptModifierEditBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_modifier_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRECEIPTPAYMENTITEM: {
          if ("layout/item_layout_receipt_payment_item_0".equals(tag)) {
            return newBinding("ItemLayoutReceiptPaymentItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_receipt_payment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTRELATEDGOOD: {
          if ("layout/item_layout_related_good_0".equals(tag)) {
            return newBinding("ItemLayoutRelatedGoodBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_related_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTREMAINDERCATEGORYITEM: {
          if ("layout/item_layout_remainder_category_item_0".equals(tag)) {
            return newBinding("ItemLayoutRemainderCategoryItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_remainder_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTREMAINDERCONTRACTORITEM: {
          if ("layout/item_layout_remainder_contractor_item_0".equals(tag)) {
            return newBinding("ItemLayoutRemainderContractorItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_remainder_contractor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTREMOVEMARKCODE: {
          if ("layout/item_layout_remove_mark_code_0".equals(tag)) {
            return newBinding("ItemLayoutRemoveMarkCodeBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_remove_mark_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTROUTESHEET: {
          if ("layout/item_layout_route_sheet_0".equals(tag)) {
            return newBinding("ItemLayoutRouteSheetBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_route_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTROUTESHEETORDER: {
          if ("layout/item_layout_route_sheet_order_0".equals(tag)) {
            return newBinding("ItemLayoutRouteSheetOrderBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_route_sheet_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSALESITEM: {
          if ("layout/item_layout_sales_item_0".equals(tag)) {
            return newBinding("ItemLayoutSalesItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_sales_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSCANNERCONNECTION: {
          if ("layout/item_layout_scanner_connection_0".equals(tag)) {
            return newBinding("ItemLayoutScannerConnectionBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_scanner_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSETTING: {
          if ("layout/item_layout_setting_0".equals(tag)) {
            return newBinding("ItemLayoutSettingBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSUBSTATUSDIALOGITEM: {
          if ("layout/item_layout_substatus_dialog_item_0".equals(tag)) {
            return newBinding("ItemLayoutSubstatusDialogItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_substatus_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSUPPLY: {
          if ("layout/item_layout_supply_0".equals(tag)) {
            return newBinding("ItemLayoutSupplyBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_supply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSUPPLYBOXITEM: {
          if ("layout/item_layout_supply_box_item_0".equals(tag)) {
            return newBinding("ItemLayoutSupplyBoxItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_supply_box_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSUPPLYBOXESITEM: {
          if ("layout/item_layout_supply_boxes_item_0".equals(tag)) {
            return newBinding("ItemLayoutSupplyBoxesItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_supply_boxes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTSUPPLYITEM: {
          if ("layout/item_layout_supply_item_0".equals(tag)) {
            return newBinding("ItemLayoutSupplyItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_supply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTTERMINAL: {
          if ("layout/item_layout_terminal_0".equals(tag)) {
            return newBinding("ItemLayoutTerminalBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_terminal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTTERMINALDIALOGITEM: {
          if ("layout/item_layout_terminal_dialog_item_0".equals(tag)) {
            return newBinding("ItemLayoutTerminalDialogItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_terminal_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTTRADEOBJECT: {
          if ("layout/item_layout_trade_object_0".equals(tag)) {
            return newBinding("ItemLayoutTradeObjectBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_trade_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTUSER: {
          if ("layout/item_layout_user_0".equals(tag)) {
            return newBinding("ItemLayoutUserBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTWEIGHTMARKCODEITEM: {
          if ("layout/item_layout_weight_mark_code_item_0".equals(tag)) {
            return newBinding("ItemLayoutWeightMarkCodeItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_weight_mark_code_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTWORKPLACETRADEOBJECT: {
          if ("layout/item_layout_workplace_trade_object_0".equals(tag)) {
            return newBinding("ItemLayoutWorkplaceTradeObjectBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_workplace_trade_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOISMCHECK: {
          if ("layout/item_oism_check_0".equals(tag)) {
            return newBinding("ItemOismCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_oism_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOISMCZCHECK: {
          if ("layout/item_oism_cz_check_0".equals(tag)) {
            return newBinding("ItemOismCzCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_oism_cz_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECEIPTITEM: {
          if ("layout/item_receipt_item_0".equals(tag)) {
            return newBinding("ItemReceiptItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_receipt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETAILCZCHECK: {
          if ("layout/item_retail_cz_check_0".equals(tag)) {
            return newBinding("ItemRetailCzCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_retail_cz_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETAILOISMCHECK: {
          if ("layout/item_retail_oism_check_0".equals(tag)) {
            return newBinding("ItemRetailOismCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_retail_oism_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETAILOISMCZCHECK: {
          if ("layout/item_retail_oism_cz_check_0".equals(tag)) {
            return newBinding("ItemRetailOismCzCheckBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_retail_oism_cz_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETAILSIMPLIFIEDDISPLAYOFTESTRESULTS: {
          if ("layout/item_retail_simplified_display_of_test_results_0".equals(tag)) {
            return newBinding("ItemRetailSimplifiedDisplayOfTestResultsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_retail_simplified_display_of_test_results is invalid. Received: " + tag);
        }
        // Names are carried over letter for letter: item_seles_good gives
        // ItemSelesGoodBindingImpl.
        case  LAYOUT_ITEMSELESGOOD: {
          if ("layout/item_seles_good_0".equals(tag)) {
            return newBinding("ItemSelesGoodBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_seles_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLIFIEDDISPLAYOFTESTRESULTS: {
          if ("layout/item_simplified_display_of_test_results_0".equals(tag)) {
            return newBinding("ItemSimplifiedDisplayOfTestResultsBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for item_simplified_display_of_test_results is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return newBinding("NavHeaderMainBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGANIZATIONMANAGEMENTITEM: {
          if ("layout/organization_management_item_0".equals(tag)) {
            return newBinding("OrganizationManagementItemBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for organization_management_item is invalid. Received: " + tag);
        }
        // Index 321, the last case. All 322 indexes have a case above, and each case returns or
        // throws.
        case  LAYOUT_SCALESFRAGMENT: {
          if ("layout/scales_fragment_0".equals(tag)) {
            return newBinding("ScalesFragmentBindingImpl", component, view);
          }
          throw new IllegalArgumentException("The tag for scales_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every registered index has a case that
    // returns or throws.
    return null;
  }

  /**
   * The overload for a root made of several views. It returns null for every input except one: a
   * null or empty array, an unregistered id, or a registered id whose first view has a tag all
   * give null. Only a registered id whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same R.layout-to-index table as the single-view overload, with the same meaning for 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case table follows the tag check, so this mapper never builds a binding from a view
    // array.
    return null;
  }

  /**
   * The reverse of the tag check, from a root tag to its R.layout id. 0 stands for unknown, both
   * for a null tag and for a tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout-sw720dp-land/fragment_users_0" and "layout/fragment_users_0" both give
    // R.layout.fragment_users. "layout-land/fragment_users_0" has no key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test keeps a missing key from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names the bindable property for a BR id. The lookup is in the holder class, so its 95-entry
   * table is built on the first call. For example, 636 gives "year" and 0 gives "_all". An id with
   * no entry, such as 1, gives null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports one dependency, the mapper of the data binding base adapters library. A new
   * one-element list is made on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds one binding by class name at run time, so this class needs no compile-time reference to
   * any binding class. The class and constructor are looked up on every call; nothing is cached.
   * Each binding class must live in the databinding subpackage and have a public (View,
   * DataBindingComponent) constructor, because getConstructor finds only public constructors.
   */
  private static ViewDataBinding newBinding(String simpleName, DataBindingComponent component, View view) {
    // For example, "DialogExitBindingImpl" becomes
    // "com.melrinia.cashdesk.android.activity.databinding.DialogExitBindingImpl".
    String name = "com.melrinia.cashdesk.android.activity.databinding." + simpleName;
    try {
      // newInstance passes view and then component, in the order of the parameter types asked for
      // in getConstructor.
      return (ViewDataBinding) Class.forName(name)
          .getConstructor(View.class, DataBindingComponent.class)
          .newInstance(view, component);
    } catch (InvocationTargetException e) {
      // An exception thrown inside the binding constructor arrives wrapped in
      // InvocationTargetException. Unwrapping it gives the caller the original failure.
      Throwable cause = e.getCause();
      // A RuntimeException from the constructor is rethrown unchanged, so its type and stack trace
      // survive.
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      // Checked exceptions and Errors from the constructor end up wrapped in a RuntimeException
      // with the original as its cause. An Error such as OutOfMemoryError therefore reaches the
      // caller as a RuntimeException, not as an Error.
      throw new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      // Covers a missing class, a missing public constructor, an abstract class and an
      // inaccessible constructor, and names the full class in the message. This catch must come
      // after the InvocationTargetException one: that type is a subclass, and catching the broader
      // type first would leave the narrower catch unreachable, which Java rejects.
      throw new IllegalStateException("No binding class " + name, e);
    }
  }

  /**
   * A holder class. Its static block runs on the first access to sKeys, which is the first
   * convertBrIdToString call, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * The capacity, 95, equals the number of puts below, so the arrays never grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(95);

    static {
      // Key 0 is "_all". The other keys are spread between 22 and 636 with gaps, so any id between
      // them without a put yields null.
      sKeys.put(0, "_all");
      sKeys.put(22, "address");
      sKeys.put(56, "barcode");
      sKeys.put(65, "canSave");
      sKeys.put(73, "prepayEnabled");
      sKeys.put(74, "otherEnabled");
      sKeys.put(81, "alcCode");
      sKeys.put(84, "changeEnabled");
      sKeys.put(85, "cardEnabled");
      sKeys.put(91, "postPayEnabled");
      sKeys.put(92, "cashEnabled");
      sKeys.put(96, "change");
      sKeys.put(113, "comment");
      sKeys.put(117, "device");
      sKeys.put(121, "contractorName");
      sKeys.put(127, "shortName");
      sKeys.put(154, "subtitle");
      sKeys.put(165, "toName");
      sKeys.put(167, "fromName");
      sKeys.put(171, "documentDate");
      sKeys.put(173, "documentNumber");
      sKeys.put(188, "query");
      sKeys.put(192, "hasError");
      sKeys.put(197, "date");
      sKeys.put(232, "bitmap");
      sKeys.put(238, "addressError");
      sKeys.put(239, "inn");
      sKeys.put(241, "innError");
      sKeys.put(245, "item");
      sKeys.put(258, "deviceNames");
      sKeys.put(276, "note");
      sKeys.put(282, "name");
      sKeys.put(283, "nameError");
      sKeys.put(289, "nomenclatureName");
      sKeys.put(293, "progress");
      sKeys.put(324, "description");
      sKeys.put(332, "receiptNumber");
      sKeys.put(350, "price");
      sKeys.put(365, "loading");
      sKeys.put(372, "vatDesc");
      // Put out of numeric order, 166 after 372. SparseArray.put places it by binary search
      // between 165 and 167, so the order of the puts does not affect lookups.
      sKeys.put(166, "tradeObjectNames");
      sKeys.put(374, "saving");
      sKeys.put(375, "prepaymentVisible");
      sKeys.put(376, "paymentSubjectDesc");
      sKeys.put(377, "markFlag");
      sKeys.put(378, "internalSession");
      sKeys.put(379, "hasResult");
      sKeys.put(380, "hasDocumentNumber");
      sKeys.put(381, "groupSellRefundSum");
      sKeys.put(382, "groupSellQuantity");
      sKeys.put(383, "groupPurchaseRefundSum");
      sKeys.put(384, "groupPurchaseQuantity");
      sKeys.put(385, "discountText");
      sKeys.put(386, "discountCount");
      sKeys.put(387, "contractorNameText");
      sKeys.put(388, "confirmEnabled");
      sKeys.put(389, "capacityText");
      sKeys.put(390, "contractorActivityDesc");
      sKeys.put(391, "contractorNames");
      sKeys.put(392, "discountSum");
      sKeys.put(393, "errorVisible");
      sKeys.put(394, "groupPurchaseRefundQuantity");
      sKeys.put(395, "groupPurchaseSum");
      sKeys.put(396, "groupSellRefundQuantity");
      sKeys.put(397, "groupSellSum");
      sKeys.put(399, "hasPrice");
      sKeys.put(402, "inProgress");
      sKeys.put(403, "quantity");
      sKeys.put(405, "title");
      sKeys.put(406, "priceText");
      sKeys.put(408, "invalid");
      sKeys.put(411, "markTypeDesc");
      sKeys.put(412, "prepayment");
      sKeys.put(413, "readOnly");
      sKeys.put(414, "subStatusName");
      sKeys.put(415, "unitLabel");
      // Also out of order: 562 is stored between 552 and 563 whatever the order of the puts.
      sKeys.put(562, "vendorNames");
      sKeys.put(459, "subtotal");
      sKeys.put(488, "groups");
      sKeys.put(490, "editable");
      sKeys.put(492, "sent");
      sKeys.put(501, "phone");
      sKeys.put(513, "tapName");
      sKeys.put(515, "taxSystems");
      sKeys.put(518, "selected");
      sKeys.put(524, "errorText");
      sKeys.put(530, "amount");
      sKeys.put(531, "amountDue");
      sKeys.put(545, "userContext");
      sKeys.put(552, "viewData");
      sKeys.put(563, "viewModel");
      sKeys.put(564, "volume");
      sKeys.put(565, "message");
      sKeys.put(567, "weighted");
      // 636 is the largest key. SparseArray.get returns null for any larger id.
      sKeys.put(636, "year");
    }
  }

  /**
   * A holder used only by getLayoutId; its map is built on the first such call. It is keyed by
   * tag, unlike INTERNAL_LAYOUT_ID_LOOKUP, so each qualifier variant has a key of its own, and all
   * keys of one layout point at the same R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 343 is the 322 layouts plus 21 extra variant tags. HashMap rounds this capacity up to a
     * 512-slot table whose resize threshold, at the default load factor of 0.75, is 384, so the
     * 343 puts never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(343);

    static {
      // The keys are exactly the root tags matched in getDataBinder. A tag accepted there but
      // missing here makes getLayoutId return 0 for that tag.
      sKeys.put("layout/dialog_add_supply_items_method_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_add_supply_items_method);
      sKeys.put("layout/dialog_aging_warning_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_aging_warning);
      sKeys.put("layout/dialog_blocked_organization_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_blocked_organization);
      sKeys.put("layout/dialog_bluetooth_scanner_confirm_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_bluetooth_scanner_confirm);
      sKeys.put("layout/dialog_calretec_list_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_calretec_list);
      sKeys.put("layout/dialog_cancelable_late_delivery_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_cancelable_late_delivery);
      sKeys.put("layout/dialog_check_passport_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_check_passport);
      sKeys.put("layout/dialog_choose_box_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_box);
      sKeys.put("layout/dialog_choose_order_payment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_order_payment);
      sKeys.put("layout/dialog_choose_order_substatus_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_order_substatus);
      sKeys.put("layout/dialog_choose_terminal_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_choose_terminal);
      sKeys.put("layout/dialog_close_shift_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_close_shift);
      sKeys.put("layout/dialog_confirm_accept_boxes_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_accept_boxes);
      sKeys.put("layout/dialog_confirm_back_boxes_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_back_boxes);
      sKeys.put("layout/dialog_confirm_calretec_delete_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_calretec_delete);
      sKeys.put("layout/dialog_confirm_delete_boxes_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_delete_boxes);
      sKeys.put("layout/dialog_confirm_nom_change_group_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_nom_change_group);
      sKeys.put("layout/dialog_confirm_refund_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_confirm_refund);
      sKeys.put("layout/dialog_delete_nomenclature_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_nomenclature);
      sKeys.put("layout/dialog_delete_purchase_order_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_purchase_order);
      sKeys.put("layout/dialog_delete_user_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_delivery_return_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_delivery_return);
      sKeys.put("layout/dialog_displacement_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_displacement_comment);
      sKeys.put("layout/dialog_displacement_document_creation_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_displacement_document_creation);
      sKeys.put("layout/dialog_email_edit_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_email_edit);
      sKeys.put("layout/dialog_exit_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_exit);
      sKeys.put("layout/dialog_find_route_sheet_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_find_route_sheet);
      sKeys.put("layout/dialog_fiscalize_receipt_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_fiscalize_receipt);
      sKeys.put("layout/dialog_indicator_info_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_indicator_info);
      sKeys.put("layout/dialog_interdiction_of_alc_com_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_interdiction_of_alc_com);
      sKeys.put("layout/dialog_inventory_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_inventory_comment);
      sKeys.put("layout/dialog_inventory_creation_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_inventory_creation);
      sKeys.put("layout/dialog_late_delivery_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_late_delivery);
      sKeys.put("layout/dialog_loyalty_save_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_loyalty_save);
      sKeys.put("layout/dialog_loyalty_update_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_loyalty_update);
      sKeys.put("layout/dialog_mark_action_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_mark_action);
      sKeys.put("layout/dialog_migrate_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_migrate);
      sKeys.put("layout/dialog_offline_cancellation_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_cancellation);
      sKeys.put("layout/dialog_offline_cancelled_order_error_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_cancelled_order_error);
      sKeys.put("layout/dialog_offline_refuse_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_refuse);
      sKeys.put("layout/dialog_offline_refused_order_error_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_offline_refused_order_error);
      sKeys.put("layout/dialog_online_order_cancel_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel);
      sKeys.put("layout/dialog_online_order_cancel_delivery_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel_delivery);
      sKeys.put("layout/dialog_online_order_cancel_substatus_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_cancel_substatus);
      sKeys.put("layout/dialog_online_order_confirm_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_confirm);
      sKeys.put("layout/dialog_online_order_drop_loyalty_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_drop_loyalty);
      sKeys.put("layout/dialog_online_order_give_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_give);
      sKeys.put("layout/dialog_online_order_restore_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_restore);
      sKeys.put("layout/dialog_online_order_take_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_take);
      sKeys.put("layout/dialog_online_order_take_to_work_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_take_to_work);
      sKeys.put("layout/dialog_online_order_untake_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_online_order_untake);
      sKeys.put("layout/dialog_open_shift_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_open_shift);
      sKeys.put("layout/dialog_opened_beer_keg_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_opened_beer_keg);
      sKeys.put("layout/dialog_payment_verification_notification_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_payment_verification_notification);
      sKeys.put("layout/dialog_phone_edit_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_phone_edit);
      sKeys.put("layout/dialog_print_by_fd_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_by_fd);
      sKeys.put("layout/dialog_print_copy_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_copy);
      sKeys.put("layout/dialog_print_link_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_link);
      sKeys.put("layout/dialog_print_price_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_price);
      sKeys.put("layout/dialog_print_receipt_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_receipt);
      sKeys.put("layout/dialog_print_slip_copy_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_print_slip_copy);
      sKeys.put("layout/dialog_purchase_invoice_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoice_comment);
      sKeys.put("layout/dialog_purchase_invoice_creation_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoice_creation);
      sKeys.put("layout/dialog_purchase_invoices_filter_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_invoices_filter);
      sKeys.put("layout/dialog_purchase_order_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_purchase_order_comment);
      sKeys.put("layout/dialog_reason_delete_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_reason_delete);
      sKeys.put("layout/dialog_receipt_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_receipt_comment);
      sKeys.put("layout/dialog_refund_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_refund);
      sKeys.put("layout/dialog_remainder_warning_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_remainder_warning);
      sKeys.put("layout/dialog_remove_all_mark_codes_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_remove_all_mark_codes);
      sKeys.put("layout/dialog_remove_employee_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_remove_employee);
      sKeys.put("layout/dialog_restore_refused_order_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_restore_refused_order);
      sKeys.put("layout/dialog_route_sheet_assign_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_route_sheet_assign);
      sKeys.put("layout/dialog_route_sheet_delete_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_route_sheet_delete);
      sKeys.put("layout/dialog_save_additional_settings_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_save_additional_settings);
      sKeys.put("layout/dialog_search_on_server_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_search_on_server);
      sKeys.put("layout/dialog_supply_document_comment_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_supply_document_comment);
      sKeys.put("layout/dialog_supply_document_creation_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_supply_document_creation);
      sKeys.put("layout/dialog_sync_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_sync);
      sKeys.put("layout/dialog_sync_refs_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_sync_refs);
      sKeys.put("layout/dialog_valvotra_order_info_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_info);
      sKeys.put("layout/dialog_valvotra_order_refund_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_order_refund);
      sKeys.put("layout/dialog_valvotra_report_0", com.melrinia.cashdesk.android.activity.R.layout.dialog_valvotra_report);
      sKeys.put("layout/fragment_about_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_about);
      sKeys.put("layout/fragment_add_box_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_box);
      sKeys.put("layout/fragment_add_customer_info_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_customer_info);
      // A variant key. The string differs but the value equals the default key's, so both tags
      // resolve to R.layout.fragment_add_customer_info.
      sKeys.put("layout-sw500dp/fragment_add_customer_info_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_customer_info);
      sKeys.put("layout/fragment_add_employee_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_employee);
      sKeys.put("layout/fragment_add_legal_customer_info_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_legal_customer_info);
      sKeys.put("layout/fragment_add_loyalty_client_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_loyalty_client);
      sKeys.put("layout/fragment_add_pallet_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_pallet);
      sKeys.put("layout/fragment_add_private_customer_info_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_add_private_customer_info);
      sKeys.put("layout/fragment_additional_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_additional_settings);
      // The two sw720dp variants of fragment_additional_settings get their own keys here, and all
      // three keys share one value.
      sKeys.put("layout-sw720dp/fragment_additional_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_additional_settings);
      sKeys.put("layout-sw720dp-land/fragment_additional_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_additional_settings);
      sKeys.put("layout/fragment_alcohol_mark_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_alcohol_mark);
      sKeys.put("layout/fragment_analogue_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_analogue);
      sKeys.put("layout/fragment_beer_keg_opening_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_beer_keg_opening);
      sKeys.put("layout/fragment_beer_opening_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_beer_opening);
      sKeys.put("layout/fragment_bluetooth_scanner_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner);
      sKeys.put("layout/fragment_bluetooth_scanner_step_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner_step);
      sKeys.put("layout/fragment_bluetooth_scanner_view_pager_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_bluetooth_scanner_view_pager);
      sKeys.put("layout/fragment_boxes_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_boxes);
      sKeys.put("layout/fragment_boxes_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_boxes_scan);
      sKeys.put("layout/fragment_calretec_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec);
      // The sw600dp and sw720dp tags of fragment_calretec both resolve to
      // R.layout.fragment_calretec, the same as the default tag above.
      sKeys.put("layout-sw600dp/fragment_calretec_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec);
      sKeys.put("layout-sw720dp/fragment_calretec_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec);
      sKeys.put("layout/fragment_calretec_change_group_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec_change_group);
      sKeys.put("layout/fragment_calretec_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_calretec_scan);
      sKeys.put("layout/fragment_card_payment_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_com_scanner_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_com_scanner);
      sKeys.put("layout/fragment_confirm_registration_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_confirm_registration);
      sKeys.put("layout/fragment_confirm_sms_code_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_confirm_sms_code);
      sKeys.put("layout/fragment_correction_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_correction);
      sKeys.put("layout/fragment_create_organization_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_trade_object_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_create_trade_object);
      sKeys.put("layout/fragment_datamatrix_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_datamatrix);
      sKeys.put("layout/fragment_displacement_document_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_displacement_document);
      sKeys.put("layout/fragment_displacement_documents_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_displacement_documents);
      sKeys.put("layout/fragment_display_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_display);
      sKeys.put("layout/fragment_documents_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_documents);
      sKeys.put("layout/fragment_edit_loyalty_client_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edit_loyalty_client);
      sKeys.put("layout/fragment_edit_mark_codes_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edit_mark_codes_scan);
      sKeys.put("layout/fragment_edo_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo);
      sKeys.put("layout/fragment_edo_dashboard_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_dashboard);
      sKeys.put("layout/fragment_edo_purchase_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_purchase_orders);
      sKeys.put("layout/fragment_edo_remainders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_remainders);
      sKeys.put("layout/fragment_edo_sales_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_sales);
      sKeys.put("layout/fragment_edo_web_view_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_edo_web_view);
      sKeys.put("layout/fragment_employees_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_employees);
      sKeys.put("layout/fragment_features_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_features);
      sKeys.put("layout/fragment_finished_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_finished_orders);
      sKeys.put("layout/fragment_fiscalization_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_fiscalization);
      sKeys.put("layout/fragment_good_info_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_good_info);
      sKeys.put("layout/fragment_goods_search_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_goods_search);
      sKeys.put("layout/fragment_intoduction_payment_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_intoduction_payment);
      sKeys.put("layout/fragment_inventories_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_inventories);
      sKeys.put("layout/fragment_inventory_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_inventory);
      sKeys.put("layout/fragment_kkms_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_kkms);
      sKeys.put("layout/fragment_kkms_add_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_kkms_add);
      sKeys.put("layout/fragment_list_beer_keg_opening_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_list_beer_keg_opening);
      sKeys.put("layout/fragment_list_beer_opening_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_list_beer_opening);
      sKeys.put("layout/fragment_login_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_login);
      // The three fragment_login variant tags follow the default one. Together the four keys all
      // give R.layout.fragment_login.
      sKeys.put("layout-sw350dp/fragment_login_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_login);
      sKeys.put("layout-sw720dp/fragment_login_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_login);
      sKeys.put("layout-sw720dp-land/fragment_login_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_login);
      sKeys.put("layout/fragment_loyalty_clients_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_clients);
      sKeys.put("layout-sw720dp/fragment_loyalty_clients_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_clients);
      sKeys.put("layout/fragment_loyalty_online_order_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_online_order);
      sKeys.put("layout/fragment_loyalty_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_loyalty_scan);
      sKeys.put("layout/fragment_management_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_management);
      sKeys.put("layout/fragment_mark_codes_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_mark_codes_scan);
      sKeys.put("layout/fragment_mark_codes_scan_delete_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_mark_codes_scan_delete);
      sKeys.put("layout/fragment_modifiers_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_modifiers);
      sKeys.put("layout/fragment_multi_scan_barcode_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_multi_scan_barcode);
      sKeys.put("layout/fragment_new_password_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_upd_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_new_upd);
      sKeys.put("layout/fragment_new_upds_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_new_upds);
      sKeys.put("layout/fragment_nomenclature_calculate_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_calculate);
      sKeys.put("layout/fragment_nomenclature_create_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_create);
      sKeys.put("layout/fragment_nomenclature_picture_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_picture);
      sKeys.put("layout/fragment_nomenclature_weight_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_nomenclature_weight);
      sKeys.put("layout/fragment_notification_web_view_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_notification_web_view);
      sKeys.put("layout/fragment_notifications_list_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_notifications_list);
      sKeys.put("layout/fragment_oism_check_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_oism_check);
      // This table holds R.layout ids, not local indexes, so fragment_online_order's out-of-order
      // value 322 plays no part here.
      sKeys.put("layout/fragment_online_order_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_online_order);
      sKeys.put("layout/fragment_online_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders);
      sKeys.put("layout/fragment_online_orders_retail_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders_retail);
      sKeys.put("layout/fragment_online_orders_retail_filter_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_online_orders_retail_filter);
      sKeys.put("layout/fragment_opened_beer_keg_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_opened_beer_keg);
      sKeys.put("layout/fragment_orders_map_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_orders_map);
      sKeys.put("layout/fragment_organization_management_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_organization_management);
      sKeys.put("layout/fragment_organization_promotions_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_organization_promotions);
      sKeys.put("layout/fragment_organizations_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_organizations);
      sKeys.put("layout-sw720dp/fragment_organizations_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_organizations);
      sKeys.put("layout-sw720dp-port/fragment_organizations_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_organizations);
      sKeys.put("layout/fragment_payment_amounts_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_amounts);
      sKeys.put("layout/fragment_payment_retail_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail);
      sKeys.put("layout/fragment_payment_retail_cash_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_cash);
      sKeys.put("layout/fragment_payment_retail_mixed_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_mixed);
      sKeys.put("layout/fragment_payment_retail_v2_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_payment_retail_v2);
      sKeys.put("layout/fragment_period_report_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_period_report);
      sKeys.put("layout/fragment_pin_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_pin);
      sKeys.put("layout/fragment_printers_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_printers);
      sKeys.put("layout/fragment_printers_add_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_printers_add);
      sKeys.put("layout/fragment_profile_user_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_profile_user);
      sKeys.put("layout/fragment_promotion_picture_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_promotion_picture);
      sKeys.put("layout/fragment_purchase_invoice_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_invoice);
      sKeys.put("layout/fragment_purchase_invoices_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_invoices);
      sKeys.put("layout/fragment_purchase_order_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_order);
      sKeys.put("layout/fragment_purchase_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_purchase_orders);
      // fragment_receipt_discount has two keys, the default and sw500dp, with one shared value.
      sKeys.put("layout/fragment_receipt_discount_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_discount);
      sKeys.put("layout-sw500dp/fragment_receipt_discount_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_discount);
      sKeys.put("layout/fragment_receipt_item_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_item);
      sKeys.put("layout/fragment_receipt_item_edit_retail_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_item_edit_retail);
      sKeys.put("layout-sw500dp-land/fragment_receipt_item_edit_retail_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_item_edit_retail);
      sKeys.put("layout/fragment_receipt_multi_scan_barcode_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_multi_scan_barcode);
      sKeys.put("layout/fragment_receipt_send_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_send);
      sKeys.put("layout/fragment_receipt_send_report_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipt_send_report);
      sKeys.put("layout/fragment_receipts_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts);
      sKeys.put("layout/fragment_receipts_filter_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts_filter);
      sKeys.put("layout/fragment_receipts_retail_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_receipts_retail);
      sKeys.put("layout/fragment_recipe_enter_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_recipe_enter);
      sKeys.put("layout/fragment_registration_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_registration);
      sKeys.put("layout/fragment_related_goods_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_related_goods);
      sKeys.put("layout/fragment_remove_mark_codes_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_remove_mark_codes);
      // fragment_reports has three keys, the default, sw720dp and sw720dp-land, with one shared
      // value.
      sKeys.put("layout/fragment_reports_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_reports);
      sKeys.put("layout-sw720dp/fragment_reports_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_reports);
      sKeys.put("layout-sw720dp-land/fragment_reports_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_reports);
      sKeys.put("layout/fragment_reset_password_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_retail_oism_check_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_retail_oism_check);
      sKeys.put("layout/fragment_route_sheet_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_route_sheet);
      sKeys.put("layout/fragment_route_sheets_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_route_sheets);
      sKeys.put("layout/fragment_sales_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_sales);
      sKeys.put("layout/fragment_sales_group_filter_fragment_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_sales_group_filter_fragment);
      sKeys.put("layout/fragment_scan_add_device_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_add_device);
      sKeys.put("layout/fragment_scan_barcode_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_barcode);
      sKeys.put("layout/fragment_scan_route_sheet_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_scan_route_sheet);
      sKeys.put("layout/fragment_scanner_connection_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_scanner_connection);
      sKeys.put("layout/fragment_scanner_image_step_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_scanner_image_step);
      sKeys.put("layout/fragment_search_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_search_orders);
      // fragment_settings has three keys, the default, sw720dp and sw720dp-port, with one shared
      // value.
      sKeys.put("layout/fragment_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_settings);
      sKeys.put("layout-sw720dp/fragment_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_settings);
      sKeys.put("layout-sw720dp-port/fragment_settings_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_strong_alcohol_opening_fragment_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_strong_alcohol_opening_fragment);
      sKeys.put("layout/fragment_supply_box_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_box);
      sKeys.put("layout/fragment_supply_document_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_document);
      sKeys.put("layout/fragment_supply_documents_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_supply_documents);
      sKeys.put("layout/fragment_tare_opening_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_tare_opening);
      sKeys.put("layout/fragment_terminals_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_terminals);
      sKeys.put("layout/fragment_terminals_add_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_terminals_add);
      // fragment_trade_objects has three keys, the default, sw720dp and sw720dp-port, with one
      // shared value.
      sKeys.put("layout/fragment_trade_objects_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects);
      sKeys.put("layout-sw720dp/fragment_trade_objects_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects);
      sKeys.put("layout-sw720dp-port/fragment_trade_objects_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects);
      sKeys.put("layout/fragment_trade_objects_management_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_trade_objects_management);
      sKeys.put("layout/fragment_unassigned_orders_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_unassigned_orders);
      sKeys.put("layout/fragment_user_profile_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_user_profile);
      // fragment_users has three keys, the default, sw720dp and sw720dp-land, with one shared
      // value.
      sKeys.put("layout/fragment_users_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_users);
      sKeys.put("layout-sw720dp/fragment_users_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_users);
      sKeys.put("layout-sw720dp-land/fragment_users_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_users);
      sKeys.put("layout/fragment_utm_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_utm);
      sKeys.put("layout/fragment_valvotra_scan_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_valvotra_scan);
      sKeys.put("layout/fragment_worklace_0", com.melrinia.cashdesk.android.activity.R.layout.fragment_worklace);
      sKeys.put("layout/include_first_pin_input_0", com.melrinia.cashdesk.android.activity.R.layout.include_first_pin_input);
      sKeys.put("layout/include_second_pin_input_0", com.melrinia.cashdesk.android.activity.R.layout.include_second_pin_input);
      sKeys.put("layout/item_cz_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_cz_check);
      sKeys.put("layout/item_employee_0", com.melrinia.cashdesk.android.activity.R.layout.item_employee);
      sKeys.put("layout/item_layout_add_box_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_add_box_item);
      sKeys.put("layout/item_layout_additional_setting_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_additional_setting);
      sKeys.put("layout/item_layout_analogue_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_analogue);
      sKeys.put("layout/item_layout_beer_opening_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_beer_opening);
      sKeys.put("layout/item_layout_box_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_box);
      sKeys.put("layout/item_layout_box_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_box_item);
      sKeys.put("layout/item_layout_box_order_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_box_order);
      sKeys.put("layout/item_layout_client_loyalty_card_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_client_loyalty_card);
      sKeys.put("layout/item_layout_composite_good_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_composite_good);
      sKeys.put("layout/item_layout_displacement_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_displacement);
      sKeys.put("layout/item_layout_displacement_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_displacement_item);
      sKeys.put("layout/item_layout_edit_online_order_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_edit_online_order_item);
      sKeys.put("layout/item_layout_edo_purchase_order_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_edo_purchase_order_item);
      sKeys.put("layout/item_layout_feature_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_feature);
      sKeys.put("layout/item_layout_good_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_good_item);
      sKeys.put("layout/item_layout_inventory_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_inventory);
      sKeys.put("layout/item_layout_inventory_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_inventory_item);
      sKeys.put("layout/item_layout_keg_opening_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_keg_opening);
      sKeys.put("layout/item_layout_kkm_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_kkm);
      sKeys.put("layout/item_layout_loyalty_client_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_loyalty_client);
      sKeys.put("layout/item_layout_loyalty_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_loyalty_item);
      sKeys.put("layout/item_layout_mark_code_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_mark_code_item);
      sKeys.put("layout/item_layout_mark_code_scan_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_mark_code_scan_item);
      sKeys.put("layout/item_layout_modifier_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_modifier);
      sKeys.put("layout/item_layout_new_upd_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd);
      sKeys.put("layout/item_layout_new_upd_item_changed_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_changed);
      sKeys.put("layout/item_layout_new_upd_item_selected_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_selected);
      sKeys.put("layout/item_layout_new_upd_item_unselected_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_new_upd_item_unselected);
      sKeys.put("layout/item_layout_nomenclature_dialog_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_dialog_item);
      sKeys.put("layout/item_layout_nomenclature_exit_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_exit_item);
      sKeys.put("layout/item_layout_nomenclature_group_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_group_item);
      sKeys.put("layout/item_layout_nomenclature_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_nomenclature_item);
      sKeys.put("layout/item_layout_notification_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_notification);
      sKeys.put("layout/item_layout_online_order_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order);
      sKeys.put("layout/item_layout_online_order_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_item);
      sKeys.put("layout/item_layout_online_order_payment_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_payment_item);
      sKeys.put("layout/item_layout_online_order_retail_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_retail);
      sKeys.put("layout/item_layout_online_order_with_barcode_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_online_order_with_barcode_item);
      sKeys.put("layout/item_layout_order_box_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_order_box);
      sKeys.put("layout/item_layout_order_payment_return_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_order_payment_return_item);
      sKeys.put("layout/item_layout_organization_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_organization);
      sKeys.put("layout/item_layout_param_boolean_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_boolean);
      sKeys.put("layout/item_layout_param_button_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_button);
      sKeys.put("layout/item_layout_param_header_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_header);
      sKeys.put("layout/item_layout_param_integer_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_integer);
      sKeys.put("layout/item_layout_param_menu_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_menu);
      sKeys.put("layout/item_layout_param_password_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_password);
      sKeys.put("layout/item_layout_param_password_scan_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_password_scan);
      sKeys.put("layout/item_layout_param_string_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_param_string);
      sKeys.put("layout/item_layout_payment_method_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_payment_method);
      sKeys.put("layout/item_layout_printer_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_printer);
      sKeys.put("layout/item_layout_progress_online_order_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_progress_online_order);
      sKeys.put("layout/item_layout_purchase_invoice_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice);
      sKeys.put("layout/item_layout_purchase_invoice_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice_item);
      sKeys.put("layout/item_layout_purchase_invoice_item_selected_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_invoice_item_selected);
      sKeys.put("layout/item_layout_purchase_order_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_order);
      sKeys.put("layout/item_layout_purchase_order_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_purchase_order_item);
      sKeys.put("layout/item_layout_receipt_history_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_history_item);
      sKeys.put("layout/item_layout_receipt_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_item);
      sKeys.put("layout/item_layout_receipt_item_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_item_item);
      sKeys.put("layout/item_layout_receipt_modifier_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_modifier);
      sKeys.put("layout/item_layout_receipt_modifier_edit_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_modifier_edit);
      sKeys.put("layout/item_layout_receipt_payment_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_receipt_payment_item);
      sKeys.put("layout/item_layout_related_good_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_related_good);
      sKeys.put("layout/item_layout_remainder_category_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_remainder_category_item);
      sKeys.put("layout/item_layout_remainder_contractor_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_remainder_contractor_item);
      sKeys.put("layout/item_layout_remove_mark_code_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_remove_mark_code);
      sKeys.put("layout/item_layout_route_sheet_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_route_sheet);
      sKeys.put("layout/item_layout_route_sheet_order_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_route_sheet_order);
      sKeys.put("layout/item_layout_sales_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_sales_item);
      sKeys.put("layout/item_layout_scanner_connection_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_scanner_connection);
      sKeys.put("layout/item_layout_setting_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_setting);
      sKeys.put("layout/item_layout_substatus_dialog_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_substatus_dialog_item);
      sKeys.put("layout/item_layout_supply_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply);
      sKeys.put("layout/item_layout_supply_box_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_box_item);
      sKeys.put("layout/item_layout_supply_boxes_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_boxes_item);
      sKeys.put("layout/item_layout_supply_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_supply_item);
      sKeys.put("layout/item_layout_terminal_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_terminal);
      sKeys.put("layout/item_layout_terminal_dialog_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_terminal_dialog_item);
      sKeys.put("layout/item_layout_trade_object_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_trade_object);
      sKeys.put("layout/item_layout_user_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_user);
      sKeys.put("layout/item_layout_weight_mark_code_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_weight_mark_code_item);
      sKeys.put("layout/item_layout_workplace_trade_object_0", com.melrinia.cashdesk.android.activity.R.layout.item_layout_workplace_trade_object);
      sKeys.put("layout/item_oism_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_oism_check);
      sKeys.put("layout/item_oism_cz_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_oism_cz_check);
      sKeys.put("layout/item_receipt_item_0", com.melrinia.cashdesk.android.activity.R.layout.item_receipt_item);
      sKeys.put("layout/item_retail_cz_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_retail_cz_check);
      sKeys.put("layout/item_retail_oism_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_retail_oism_check);
      sKeys.put("layout/item_retail_oism_cz_check_0", com.melrinia.cashdesk.android.activity.R.layout.item_retail_oism_cz_check);
      sKeys.put("layout/item_retail_simplified_display_of_test_results_0", com.melrinia.cashdesk.android.activity.R.layout.item_retail_simplified_display_of_test_results);
      sKeys.put("layout/item_seles_good_0", com.melrinia.cashdesk.android.activity.R.layout.item_seles_good);
      sKeys.put("layout/item_simplified_display_of_test_results_0", com.melrinia.cashdesk.android.activity.R.layout.item_simplified_display_of_test_results);
      sKeys.put("layout/nav_header_main_0", com.melrinia.cashdesk.android.activity.R.layout.nav_header_main);
      sKeys.put("layout/organization_management_item_0", com.melrinia.cashdesk.android.activity.R.layout.organization_management_item);
      // The last of the 343 puts. A layout or variant added to getDataBinder also needs a key here
      // for getLayoutId to resolve its tag.
      sKeys.put("layout/scales_fragment_0", com.melrinia.cashdesk.android.activity.R.layout.scales_fragment);
    }
  }
}
