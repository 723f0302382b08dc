package com.dorrania.multipos;

import io.reactivex.functions.Function;

/**
 * Maps driver values onto multipos ones. mapping 0 and 1 turn a driver State into a multipos
 * State by name; 2 to 7 turn a SkyPos transaction into a multipos Transaction of the matching
 * Type.
 */
@SuppressWarnings("rawtypes")
class ValueMapper implements Function {

    public final int mapping;

    public ValueMapper(int mapping) {
        this.mapping = mapping;
    }

    @Override
    public final Object apply(Object value) {
        switch (mapping) {
            case 0:
            case 1:
                return State.valueOf(((Enum<?>) value).name());
            case 2:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.REFUND);
            case 3:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.FULL_REPORT);
            case 4:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.PAYMENT);
            case 5:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.REPORT);
            case 6:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.TEST_CONNECTION);
            case 7:
                return SkyMapper.convert((com.dorrania.skypos.Transaction) value, Type.CLOSE_DAY);
            default:
                throw new IllegalArgumentException("Unknown mapping " + mapping);
        }
    }
}
