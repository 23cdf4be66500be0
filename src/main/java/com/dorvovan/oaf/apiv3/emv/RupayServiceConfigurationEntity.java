/*
 * Read-only RuPay service description: service id, qualifier and data bytes, and the issuer PRM
 * key. It also holds the acquirer keys as one legacy entry plus a list of non-legacy entries, each
 * with its own index.
 */
package com.dorvovan.oaf.apiv3.emv;

import java.util.List;

/**
 * RuPay service configuration.
 */
public class RupayServiceConfigurationEntity {
    private byte[] serviceId;
    private byte[] serviceQualifier;
    private byte[] serviceData;
    private byte[] PRMissKey;
    private RupayPRMAcqKeyLegacyEntity prmAcqKeyLegacyEntity;
    /**
     * The list is returned as stored, neither copied nor wrapped, so a caller's changes to it are
     * seen by every other reader; it may also be null.
     */
    private List<RupayPRMAcqKeyNonLegacyEntity> prmAcqKeyNonLegacyEntities;

    public byte[] getServiceId() {
        return serviceId;
    }

    public byte[] getServiceQualifier() {
        return serviceQualifier;
    }

    public byte[] getServiceData() {
        return serviceData;
    }

    public byte[] getPRMissKey() {
        return PRMissKey;
    }

    public RupayPRMAcqKeyLegacyEntity getPrmAcqKeyLegacyEntity() {
        return prmAcqKeyLegacyEntity;
    }

    public List<RupayPRMAcqKeyNonLegacyEntity> getPrmAcqKeyNonLegacyEntities() {
        return prmAcqKeyNonLegacyEntities;
    }
}
