/*
 * Holds one reward row, fixed at construction. For example, type 3, flag 1, amount 50 and item
 * code 1200 print as the winner's name followed by "3/1 50 +1200".
 */
package game.core2;

public final class RewardEntry {

    final Avatar winner;
    final byte rewardType, rewardFlag;
    final int amount;
    final short itemCode;

    public RewardEntry(Avatar winner, byte rewardType, byte rewardFlag, int amount, short itemCode) {
        this.winner = winner;
        this.rewardType = rewardType;
        this.rewardFlag = rewardFlag;
        this.amount = amount;
        this.itemCode = itemCode;
    }

    public String toString() {
        return winner.name + " " + rewardType + "/" + rewardFlag + " " + amount + " +" + itemCode;
    }
}
