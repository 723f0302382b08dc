/*
 * Builds the FEED command from an operator password, a document type and a line count. validate
 * limits the count, getParameters writes the password as 4 bytes followed by one byte each for the
 * document type code and the count, and parseResponse fills a FeedResponse from the reply.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.request;

import com.melrinia.cashdesk.android.shtrih.cashdesk.common.Command;
import com.melrinia.cashdesk.android.shtrih.cashdesk.common.DocumentType;
import com.melrinia.cashdesk.android.shtrih.cashdesk.response.FeedResponse;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ByteUtils;
import com.melrinia.cashdesk.android.shtrih.cashdesk.utils.ValidateUtils;

import java.io.ByteArrayOutputStream;

public class FeedRequest extends AbstractCommandRequest<FeedResponse> {

    private DocumentType documentType;
    private long numberOfStrings;
    private long operatorPassword;

    public FeedRequest(
            long operatorPassword,
            DocumentType documentType,
            long numberOfStrings) {
        super(Command.FEED);
        this.operatorPassword = operatorPassword;
        this.documentType = documentType;
        this.numberOfStrings = numberOfStrings;
    }

    @Override
    public byte[] getParameters() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.write(ByteUtils.reverseBytes(operatorPassword, 4), 0, 4);
        // Reads documentType.code, so the document type must be non-null, and write(int) keeps
        // only its low 8 bits.
        baos.write(documentType.code);
        // Because validate keeps the count within 1 to 255, it fits one unsigned byte. For
        // example, 200 casts to (byte) -56, and write then sends 0xC8, which is 200.
        baos.write((byte) numberOfStrings);
        return baos.toByteArray();
    }

    @Override
    public void validate() {
        // Zero lines are rejected, and so is any count that would not fit the single byte.
        ValidateUtils.minmax("Количество строк", numberOfStrings, 1L, 255L);
    }

    @Override
    public FeedResponse parseResponse(byte[] data) {
        FeedResponse response = new FeedResponse();
        response.parse(data);
        return response;
    }

    /**
     * Тип документа
     */
    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    /**
     * Количество строк
     */
    public void setNumberOfStrings(long numberOfStrings) {
        this.numberOfStrings = numberOfStrings;
    }

    /**
     * Пароль оператора
     */
    public void setOperatorPassword(long operatorPassword) {
        this.operatorPassword = operatorPassword;
    }

}
