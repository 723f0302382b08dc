// Stand-in for ru.payme.PMCore.Network.Rest.Models.Responses.SlipResponse of the PayMe SoftPOS
// SDK, which no registry serves: code 0 and the slip, or an error code.
package ru.payme.PMCore.Network.Rest.Models.Responses;

import ru.payme.PMCore.Network.Rest.Models.SlipCheque;

public class SlipResponse {
    public int code;
    public SlipCheque cheque;
}
