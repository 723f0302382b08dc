/*
 * Supplies activity-level injection: the constructor captures the app-wide singleton component and
 * the activity-retained component, and every other member reads from those two. The inject methods
 * copy provider values into fields of MainActivity and EnterActivity. a() pairs a map of
 * class-name keys with a ViewModelFactoryProvider built from the same two components, and c()
 * hands both components plus this one to a new fragment builder. All fields are final and set
 * during construction, so once the object exists its methods may be called in any order.
 */
package app.di;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;
import com.melrinia.cashdesk.android.activity.main.MainActivity;
import com.google.common.collect.ImmutableMap;

/**
 * Компонент уровня активити: внедряет зависимости в MainActivity и EnterActivity.
 */
public final class ActivityComponent extends ActivityComponentBase {

  /**
   * App-wide source of the userContext, settingsStore and preferencesStore providers read by both
   * inject methods; it is also forwarded unchanged to the view-model factory provider and the
   * fragment builder.
   */
  public final AppSingletonComponent singletonComponent;

  /**
   * Supplies okHttpClientProvider to both activities and, like the singleton component, is passed
   * on to the objects that a() and c() create.
   */
  public final AppComponent activityRetainedComponent;
  /**
   * Alias of this, assigned by the field initializer before the constructor body runs, so c() can
   * pass this activity component down as the fragment builder's third argument.
   */
  public final ActivityComponent selfComponent = this;

  /**
   * Stores both arguments without checks; a null one is not noticed here, and fails with
   * NullPointerException only when an inject method first reads a provider from it.
   */
  public ActivityComponent(
      AppSingletonComponent singletonComponent,
      AppComponent activityRetainedComponent) {
    this.singletonComponent = singletonComponent;

    this.activityRetainedComponent = activityRetainedComponent;

  }

  /**
   * Builds a new map and a new factory provider on every call. Keys are class-name strings, some
   * fully qualified and some short, and every value is true; 235 is only a capacity hint for the
   * builder, and Guava's build() throws IllegalArgumentException if the same key is put twice.
   */
  @Override
  public he.a_2.c_2 a() {
    // Ключи классов ViewModel, доступных этой активити
    return new he.a_2.c_2(
        new dagger.internal.b_2<>(ImmutableMap.<String, Boolean>builderWithExpectedSize(235).put("o0.e", true).put("n0.c", true).put("x1.h", true).put("r6.d", true).put("b3.d", true).put("s1.b", true).put("p8.g", true).put("w2.h", true).put("z1.h", true).put("r8.e", true).put("c9.f", true).put("d8.c", true).put("o2.a", true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_alcoholmark.AlcoholMarkViewModel", true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.analog.a", true).put("k7.e", true).put("f2.h", true).put("j2.d", true).put("v8.c", true).put("x8.d", true).put("w8.e", true).put("u8.d", true).put("y8.d", true).put("u7.e", true).put("p7.g", true).put("z3.d", true).put("y3.d", true).put("a4.c", true).put("f5.c", true).put("h6.w", true).put("w5.k", true).put("w5.p", true).put("q9.a", true).put("t1.f", true).put("fa.b", true).put("r9.e", true).put("s9.b", true).put("z6.d", true).put("z8.e", true).put("r7.b", true).put("q7.b", true).put("z.f", true).put("s7.b", true).put("j4.b", true).put("f4.b", true).put("z4.b", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.ConfirmRefundViewModel", true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionViewModel", true).put("u.e", true).put("h0.i", true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.a", true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel", true).put("j3.c", true).put("o1.c", true).put("l7.c", true).put("t9.c", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.dialogs.displacement_comment.a", true).put("q0.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.document.b", true).put("r0.e", true).put("n8.d", true).put("g7.d", true).put("b4.c", true).put("x2.i", true).put("r4.b", true).put("c4.n", true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel", true).put("m2.d", true).put("t2.b", true).put("u9.b", true).put("a3.d", true).put("u2.b", true).put("com.melrinia.cashdesk.android.activity.main.ui.calretec.features.a", true).put("m7.d", true).put("v4.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.process.kkm.h", true).put("v9.b", true).put("s4.d", true).put("m4.d", true).put("l4.f", true).put("v.c", true).put("q9.e", true).put("c7.d", true).put("w0.f", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.a", true).put("y0.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.b", true).put("o8.g", true).put("w3.m", true).put("g5.d", true).put("s6.h", true).put("h2.g", true).put("k2.i", true).put("j8.b", true).put("r.h", true).put("v2.h", true).put("y4.f", true).put("a5.c", true).put("c5.d", true).put("k0.k", true).put("z2.d", true).put("y7.d", true).put("c6.d", true).put("x7.g", true).put("w9.e", true).put("y5.n", true).put("n3.g", true).put("com.melrinia.cashdesk.android.activity.main.ui.scan.multiscan.a", true).put("w4.e", true).put("a0.d", true).put("d1.g", true).put("c1.e", true).put("h3.d", true).put("i3.k", true).put("k3.f", true).put("i4.f", true).put("g4.c", true).put("k4.f", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.a", true).put("t3.d", true).put("s3.d", true).put("h5.c", true).put("i5.c", true).put("j5.c", true).put("k5.c", true).put("b6.j", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.c", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.map.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.a", true).put("u3.i", true).put("t4.j", true).put("a7.c", true).put("g2.d", true).put("i2.f", true).put("x.f", true).put("d3.f", true).put("s5.k", true).put("h6.c0", true).put("x9.c", true).put("d7.e", true).put("y9.d", true).put("c0.e", true).put("e6.k", true).put("f6.l", true).put("e7.e", true).put("g6.g", true).put("b7.c", true).put("aa.e", true).put("z9.f", true).put("ba.d", true).put("l3.d", true).put("ca.c", true).put("q8.g", true).put("t6.g", true).put("i6.d", true).put("y.f", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.a", true).put("g1.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.c", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.a", true).put("e1.f", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.a", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.purchase_order.a", true).put("m1.g", true).put("d4.e", true).put("v6.d", true).put("w6.g", true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel", true).put("o4.h", true).put("a8.k", true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.send.a", true).put("n6.e", true).put("m6.t", true).put("com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.a", true).put("p6.k0", true).put("k6.d", true).put("j6.i", true).put("x6.g", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.order.refund.RefundViewModel", true).put("e0.j", true).put("d0.f", true).put("o3.e", true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", true).put("p2.c", true).put("q4.b", true).put("c3.d", true).put("b8.f", true).put("com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.RemoveMarkCodesViewModel", true).put("com.melrinia.cashdesk.android.activity.main.ui.reports.s", true).put("b0.g", true).put("m5.d", true).put("n5.e", true).put("d6.j", true).put("x5.n", true).put("t5.m", true).put("ea.e", true).put("x3.c", true).put("n7.f", true).put("o7.s", true).put("h7.d", true).put("com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesViewModel", true).put("i7.m", true).put("s8.f", true).put("t8.f", true).put("w7.e", true).put("b5.g", true).put("v7.c", true).put("a9.d", true).put("o5.g", true).put("s.j", true).put("com.melrinia.cashdesk.android.activity.enter.ui.tradeobject.a", true).put("c8.d", true).put("f0.d", true).put("f7.g", true).put("f7.i", true).put("l2.g", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.b", true).put("com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.comment.a", true).put("v1.d", true).put("w1.o", true).put("r1.e", true).put("da.e", true).put("ga.e", true).put("p5.e", true).put("q5.e", true).put("e2.c", true).put("b9.g", true).put("f3.e", true).put("r5.e", true).put("x4.f", true).put("j7.d", true).put("i0.g", true).put("d9.d", true).put("n4.i", true).put("e9.h", true).build()),
        new ViewModelFactoryProvider(singletonComponent, activityRetainedComponent));
  }

  /**
   * Returns a fresh builder on each call; every builder receives both parent components and this
   * activity component.
   */
  @Override
  public FragmentComponentBuilderImpl c() {
    return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent,
        selfComponent);
  }

  /**
   * Fills four fields from providers at call time: userContext, logger and prefs take the
   * singleton component's userContext, settingsStore and preferencesStore values in that order,
   * and okHttpClient comes from the retained component.
   */
  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivity.userContext = singletonComponent.userContext.get();
    mainActivity.logger = singletonComponent.settingsStore.get();
    mainActivity.prefs = singletonComponent.preferencesStore.get();
    // The client is taken from the activity-retained level, not the singleton level, through the
    // same provider injectEnterActivity reads.
    mainActivity.okHttpClient = activityRetainedComponent.okHttpClientProvider.get();
  }

  /**
   * Sets only settings and okHttpClient, from the same settingsStore and okHttpClientProvider
   * providers that injectMainActivity reads; EnterActivity receives no user context or preferences
   * here.
   */
  @Override
  public void injectEnterActivity(EnterActivity enterActivity) {
    enterActivity.settings = singletonComponent.settingsStore.get();
    enterActivity.okHttpClient = activityRetainedComponent.okHttpClientProvider.get();
  }

  public static final class ProviderIds {
    public static final int providerIndex = 0;
  }
}
