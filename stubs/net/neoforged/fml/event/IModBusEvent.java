// Stand-in for FML's marker of mod bus events.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
