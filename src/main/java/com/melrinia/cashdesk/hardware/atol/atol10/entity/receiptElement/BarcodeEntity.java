package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

import com.melrinia.cashdesk.hardware.atol.atol10.typeEnums.BarcodeType;

public class BarcodeEntity extends ReceiptElementEntity {
    /** Базовое наименование типа элемента */
    private static final String BARCODE = "barcode";
    /**
     * Возможные значения: left - выровнять по
     * левому краю; center - выровнять по центру; right - выровнять по правому
     * краю. Значение по умолчанию: центр
     */
    private String alignment;
    /** Штрих-код. Формат зависит от barcodeType */
    private String barcode;
    /**
     * Штрих-код позволяет кассе понять алгоритм построения штрих-
     * кода и последующий его парсинг (распознавание) при помощи внешнего
     * сканера штрих- кода. Возможные значения: EAN8, EAN13, CODE39, ITF,
     * CODE128, QR, PDF417.
     */
    private String barcodeType;
    /**
     * Признак печати штрих-кода в формате удобочитаемом человеку.
     * Возможные значения: true - напечатать; false - не напечатать
     */
    private boolean printText;
    /**
     * Расширяющий масштабный коэффициент. Целое положительное число от
     * 1 до 5.
     * <li>Для однобайтовых штрих-кодовых систем - ШК печатается с масштабом,
     * группы(группо) из scale пикселей пропорционально увеличивается ширина
     * каждого бита эл-та ШК (баров). </li>
     * <li>Для двухмерных матричных машиноч. шрифтов печатается с масштабом, группо
     * из scale пикселей пропорционально увеличивается размер элемента матричного
     * машинного шрифта (точки) в 2 мерном масштабе, что соответствует увеличению в
     * scale число раз ширины и высоты печатаемой области</li>
     */
    private int scale;

    /**
     * Type must be non-null, because its string form is read here. printText and scale keep their
     * Java defaults (false and 0) until set.
     */
    public BarcodeEntity(String barcode, BarcodeType type) {
        super(BARCODE);
        this.barcode = barcode;
        this.barcodeType = type.getStrBarcodeType();
    }

    /**
     * Returns this so calls chain after the constructor; alignment stays null if never set.
     */
    public BarcodeEntity setAlignment(String alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * Установить значение необходимо только для следующих
     * значений barcodeType: EAN8, EAN13, CODE39.
     * @param printText
     */
    public BarcodeEntity setPrintText(boolean printText) {
        // For any other type the call changes nothing, and printText keeps its current value,
        // false by default.
        switch (BarcodeType.fromString(barcodeType)) {
            case EAN8:
            case EAN13:
            case CODE39:
                // Falls through into default, which only breaks, so each listed type reaches this
                // assignment.
                this.printText = printText;
            default:
                break;
        }
        return this;
    }

    /**
     * Устанавливать для масштаба, рекомендуется в диапазоне от 1 (мелким) по 5(крупным)
     */
    public BarcodeEntity setScale(int scale) {
        // No range check: values outside 1 to 5 are stored unchanged.
        this.scale = scale;
        return this;
    }
}
