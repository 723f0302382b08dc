package com.melrinia.cashdesk.hardware.atol.atol10.entity.receiptElement;

public class TextStringEntity extends ReceiptElementEntity {
    /** Базовое наименование типа данного класса */
    private static final String TEXT = "text";
    /**
     * Возможные значения: left - выровнять по левому краю”, center - выровнять по центру”, right - выровнять по правому краю”
     * По умолчанию: center
     */
    private String alignment;
    /**
     * true - текст увеличен в 2 раза по высоте,
     * false - стандартная высота - по умолчанию - false.
     */
    private boolean doubleHeight;

    /**
     * true - текст увеличен в 2 раза по ширине,
     * false - стандартная ширина. По умолчанию - false.
     */
    private boolean doubleWidth;
    /**
     * Параметр для выбора шрифта печати,для старых принтеров можно задать два шрифта
     * Обычно шрифт 1 имеет меньший размер чем 0. По умолчанию – 0
     */
    private int font;
    /**
     * Текст
     */
    private String text;

    /**
     * The type tag is fixed to text. Style fields start at Java defaults: alignment and text null,
     * both doubling flags false, font 0.
     */
    public TextStringEntity() { super(TEXT); }

    /**
     * Установка позиции текста
     * @param alignment - возможные значения: left - выровнять по левому краю”, center - выровнять по центру”, right - выровнять по правому краю”
     * @return EntityElement для последующей цепочки инициализации
     */
    public TextStringEntity setAlignment(String alignment) {
        // No check: a value other than left, center or right is stored unchanged.
        this.alignment = alignment;
        return this;
    }

    /**
     * Увеличить текст по высоте
     * @param doubleHeight true - текст увеличен в 2 раза по высоте, false - стандартная высота - по умолчанию - false.
     * @return EntityElement для последующей цепочки инициализации
     */
    public TextStringEntity setDoubleHeight(boolean doubleHeight) {
        this.doubleHeight = doubleHeight;
        return this;
    }

    /**
     * Увеличить текст по ширине
     * @param doubleWidth true - текст увеличен в 2 раза по ширине, false - стандартная ширина - по умолчанию - false.
     * @return EntityElement для последующей цепочки инициализации
     */
    public TextStringEntity setDoubleWidth(boolean doubleWidth) {
        this.doubleWidth = doubleWidth;
        return this;
    }

    /**
     * Установка шрифта
     * @param font - Параметр для выбора шрифта печати,для старых принтеров можно задать два шрифта
     * @return EntityElement для последующей цепочки инициализации
     */
    public TextStringEntity setFont(int font) {
        // No range check: any int is stored.
        this.font = font;
        return this;
    }

    /**
     * Установка текста
     * @param text - Собственно сам текст, который нужно распечатать
     * @return EntityElement для последующей цепочки инициализации
     */
    public TextStringEntity setText(String text) {
        // Null is stored as given.
        this.text = text;
        return this;
    }

}
