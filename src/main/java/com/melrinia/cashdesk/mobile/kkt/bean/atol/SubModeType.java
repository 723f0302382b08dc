/*
 * Maps each pair of a mode number and a sub-mode number to a short bracketed label, and builds a
 * status line from such a pair. Each constant carries its mode, its sub-mode within that mode and
 * the label; getValueByInt searches the constants for the pair and puts the mode text from
 * ModeType in front of the label.
 */
package com.melrinia.cashdesk.mobile.kkt.bean.atol;

/**
 * Перечисление {@code SubModeType} содержит все возможные суб режимы ККМ
 */

public enum SubModeType {

    /**
     * Mode 0 has only this sub-mode, and its label is empty, so a lookup of (0,0) yields the mode
     * text followed by a single space.
     */
    CHOOSE                                   (0,0, ""),
    REGCOM                                   (1,0, "(Ожидание команды)"),
    REGPASS                                  (1,1, "(Ввод пароля)"),
    REGSECNUM                                (1,2, "(Ожидание ввода номера секции)"),
    REGSCAN                                  (1,3, "(ККМ ожидает сканирования штрихкода)"),
    REGRECEIVEPAY                            (1,4, "(Прием платежей)"),

    XREPCOM                                  (2,0, "(Ожидание команды)"),
    XREPPAS                                  (2,1, "(Ввод пароля)"),
    XREPPRINT                                (2,2, "(Идет печать Х-отчета)"),

    ZREPCOM                                  (3,0, "(Ожидание команды)"),
    ZREPPASS                                 (3,1, "(Ввод пароля)"),
    ZREPPRINT                                (3,2, "(Идет печать Z-отчета)"),
    ZREPACCEPT                               (3,3, "(Ожидание подтв. гаш.)"),
    ZREPKEYBENTER                           (3,4, "(Ввод даты с клавиатуры)"),
    ZREPVAITACCEPT                           (3,5, "(Ожидание подтверждения общ. гаш.)"),
    ZREPREPAYMENT                            (3,6, "(Идет общее гашение)"),
    ZREPENTERPOINTKEYB                       (3,7, "(Ввод положения точки с клавиатуры)"),

    PROGRAMCOM                               (4,0, "(Ожидание команды)"),
    PROGRAMPASS                              (4,1, "(Ввод пароля)"),

    ACCESSFPCOM                              (5,0, "(Ожидание команды)"),
    ACCESSFPPASS                             (5,1, "(Ввод пароля)"),
    ACCESSFPPRINT                            (5,2, "(Печать отчета)"),
    ACCESSFPVAIT                             (5,3, "(Ожидание ввода данных)"),
    ACCESSFPACCEPTENTER                      (5,4, "(Подтв. входа в режим доступа к ФП)"),

    ACCESSECLZCOM                            (6,0, "(Ожидание команды)"),
    /**
     * Mode 6 defines sub-modes 0 and 2 only, so (6,1) finds no constant and the lookup returns an
     * empty string; mode 7 below likewise has no sub-mode 0.
     */
    ACCESSECLZPRINT                          (6,2, "(Печать отчета)"),

    EXTNULLPROCESS                           (7,1, "(Идет обнуление таблиц и гашение опер.рег.)"),
    EXTTESTS                                 (7,2, "(Выполняется тестовый прогон)"),
    EXTKEYBMODE                              (7,3, "(Режим ввода времени с клавиатуры)"),
    EXTTESTSMODE                             (7,4, "(Режим тестов (для технологической ККМ))"),
    EXTADDDATE                               (7,5, "(Ввод даты после замены ядра)"),
    EXTADDTIME                               (7,6, "(Ввод времени после замены ядра)"),
    EXTINIT                                  (7,7, "(Начальная инициализация ККМ)"),
    EXTVAITFORACCEPTNULLPROCESS              (7,8, "(Ожидание подтв. обнуления таблиц)"),
    EXTKKMNOTINIT                            (7,9, "(ККМ не инициализирована)"),
    EXTKDIFFSTORAGE                          (7,10,"(Разные накопители памяти)"),
    EXTLOCKEDDATE                            (7,11,"(ККМ заблокирована при вводе даты)"),
    EXTACCEPTDATE                            (7,12,"(Подтверждение ввода даты)"),
    EXTCHANGETIMEALARM                       (7,13,"(Оповещение о переводе часов)"),
    EXTBLOCKEKLZERR                          (7,14,"(Блокировка при ошибке ЭКЛЗ)"),
    EXTBLOCKEHARDWAREERR                     (7,15,"(Блокировка при аппаратных ошибках)");


    /**
     * The pair of modType and subModeType must stay unique across the constants, because the
     * lookup returns the first match in declaration order.
     */
    private Integer modType;
    private Integer subModeType;

    private String value;


    SubModeType(Integer modType, Integer subModeType, String value) {
        this.modType = modType;
        this.subModeType = subModeType;
        this.value = value;
    }

    /**
     * Returns the mode text, a space and the sub-mode label, e.g. (3,2) gives the mode 3 text plus
     * " (Идет печать Z-отчета)". When no constant has both numbers, the result is an empty string,
     * so the mode text is dropped as well.
     */
    public static String getValueByInt(Integer modType, Integer subModeType){
        String result ="";
        result  = result + ModeType.getValueByInt(modType);
        for (SubModeType m : values()) {
            // Both numbers are compared with equals, so equal Integer values match even when they
            // are different boxed objects, and a null subModeType matches nothing.
            if (m.modType.equals(modType) && m.subModeType.equals(subModeType)) {
                return result + " "+ m.value;
            }
        }
        return "";
    }
}
