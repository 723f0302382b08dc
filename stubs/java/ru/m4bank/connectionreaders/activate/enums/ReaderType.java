// Stand-in for ru.m4bank.connectionreaders.activate.enums.ReaderType of the m4bank card-reader
// SDK, which no registry serves. The project only stores and reads back a value of this type and
// names no constant, so none is declared here.
package ru.m4bank.connectionreaders.activate.enums;

public enum ReaderType {
}
