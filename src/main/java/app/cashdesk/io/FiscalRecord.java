package app.cashdesk.io;

import java.math.BigDecimal;
import java.util.Date;

/** A fiscal document the emulator issued: its number, fiscal sign, time and sum. */
public class FiscalRecord {
    public long fd;
    public long fp;
    public Date ts;
    public BigDecimal amount;

    public long getFd() { return fd; }
    public void setFd(long fd) { this.fd = fd; }
    public long getFp() { return fp; }
    public void setFp(long fp) { this.fp = fp; }
    public Date getTs() { return ts; }
    public void setTs(Date ts) { this.ts = ts; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
}
