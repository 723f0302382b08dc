// Stand-in for ru.payme.PMCore.Update.UpdaterEvents of the PayMe SoftPOS SDK, which no registry
// serves. The project only installs an empty listener, so no callback is declared.
package ru.payme.PMCore.Update;

public interface UpdaterEvents {
}
