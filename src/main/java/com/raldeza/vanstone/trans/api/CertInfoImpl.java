/*
 * Concrete, package-private subclass of the abstract CommApi.CertInfo with only a no-argument
 * constructor.
 */
package com.raldeza.vanstone.trans.api;

final class CertInfoImpl extends CommApi.CertInfo {
    public CertInfoImpl() {
    }
}
