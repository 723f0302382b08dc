/*
 * An enum whose constants each hold a table of flag names indexed by bit position, so a caller can
 * label any set bit of a model's flags word by reading flagNames at that bit's index.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

/**
 * How a cash register model names the bits of its 2-byte flags word (bit 0 first).
 */
public enum ModelFlags {
    /**
     * Sixteen names, one for each bit of the two-byte word; index 11, for example, labels bit 11,
     * the open cash drawer.
     */
    TEST(new String[]{
            "Рулон операционного журнала",
            "Рулон чековой ленты",
            "Верхний датчик подкладного документа",
            "Нижний датчик подкладного документа",
            "Положение десятичной точки",
            "ЭКЛЗ",
            "Оптический датчик операционного журнала",
            "Оптический датчик чековой ленты",
            "Рычаг термоголовки контрольной ленты",
            "Рычаг термоголовки чековой ленты",
            "Крышка корпуса ФР поднята",
            "Денежный ящик открыт",
            "Отказ правого датчика принтера",
            "Отказ левого датчика принтера",
            "Буфер принтера непуст",
            "Переполнение буфера принтера"
    });

    public final String[] flagNames;

    private ModelFlags(String[] flagNames) {
        this.flagNames = flagNames;
    }
}
