package ru.taltavia.mpi.client.lib;

import java.io.Serializable;

/**
 * Слот мпи оборудования
 */
public class MpiSlot implements Serializable {
    /**
     * id is the only mutable field and changes through setId. The other three are fixed at
     * construction.
     */
    private String id;
    private final String internalId;
    private final String mpiDeviceId;
    private final String mpiMemberId;

    /**
     * Конструктор
     * @param id - идентификатор
     * @param internalId - внутренний идентификатор
     * @param mpiDeviceId - идентификатор мпи оборудования
     * @param mpiMemberId - идентификатор участника мпи
     */
    public MpiSlot(String id, String internalId, String mpiDeviceId, String mpiMemberId) {
        // No value is checked, so any field may be null.
        this.id = id;
        this.internalId = internalId;
        this.mpiDeviceId = mpiDeviceId;
        this.mpiMemberId = mpiMemberId;
    }

    /**
     * A null field prints as 'null' inside the quotes, for example id='null'.
     */
    @Override
    public String toString() {
        return "MpiSlot{" +
                "id='" + id + '\'' +
                ", internalId='" + internalId + '\'' +
                ", mpiDeviceId='" + mpiDeviceId + '\'' +
                ", mpiMemberId='" + mpiMemberId + '\'' +
                '}';
    }

    /**
     * Возвращает идентификатор
     * @return идентификатор
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает внутренний идентификатор
     * @return внутренний идентификатор
     */
    public String getInternalId() {
        return internalId;
    }

    /**
     * Возвращает идентификатор мпи оборудования
     * @return идентификатор мпи оборудования
     */
    public String getMpiDeviceId() {
        return mpiDeviceId;
    }

    /**
     * Возвращает идентификатор участника мпи
     * @return идентификатор участника мпи
     */
    public String getMpiMemberId() {
        return mpiMemberId;
    }

    /**
     * Установить идентификатор
     * @param id идентификатор
     */
    public void setId(String id) {
        this.id = id;
    }

}
