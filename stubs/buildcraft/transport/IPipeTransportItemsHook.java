// Stand-in for BuildCraft's IPipeTransportItemsHook: only what Teleport Pipes uses.
package buildcraft.transport;

import buildcraft.api.core.Position;

import java.util.LinkedList;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeTransportItemsHook
{
	public LinkedList<ForgeDirection> filterPossibleMovements(LinkedList<ForgeDirection> possibleOrientations, Position pos, TravelingItem item);
	public void entityEntered(TravelingItem item, ForgeDirection orientation);
	public void readjustSpeed(TravelingItem item);
}
