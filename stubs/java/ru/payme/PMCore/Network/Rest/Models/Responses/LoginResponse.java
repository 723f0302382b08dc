// Stand-in for ru.payme.PMCore.Network.Rest.Models.Responses.LoginResponse of the PayMe SoftPOS
// SDK, which no registry serves.
package ru.payme.PMCore.Network.Rest.Models.Responses;

public class LoginResponse {
    public String access_token;
}
